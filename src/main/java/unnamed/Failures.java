/*
 * Refuses key material: raise always throws IllegalArgumentException with the given message and
 * never returns.
 */
package unnamed;

/** Refused key material. */
public final class Failures {
    private Failures() {}

    public static void raise(String message) {
        throw new IllegalArgumentException(message);
    }
}
