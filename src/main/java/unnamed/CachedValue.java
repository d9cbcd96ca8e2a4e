/*
 * Wraps one final value, so a cached entry cannot be reassigned once made.
 */
package unnamed;

/** A cached result: the value or a Failure. */
public final class CachedValue {
    public final Object value;

    public CachedValue(Object value) {
        this.value = value;
    }
}
