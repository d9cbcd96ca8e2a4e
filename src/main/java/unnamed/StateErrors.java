/*
 * Throws IllegalStateException with the given message, so raise never returns normally.
 */
package unnamed;

/** Errors of a state that does not allow the call. */
public final class StateErrors {
    private StateErrors() {}

    public static void raise(String message) {
        throw new IllegalStateException(message);
    }
}
