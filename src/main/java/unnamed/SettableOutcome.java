/*
 * A CompletableFuture completed by set or setError. Only the first completion takes effect, and
 * later calls return false.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

/** An outcome completed from outside with a value or an error. */
public final class SettableOutcome extends CompletableFuture<Object> {
    public boolean set(Object value) {
        return complete(value);
    }

    public boolean setError(Throwable error) {
        return completeExceptionally(error);
    }
}
