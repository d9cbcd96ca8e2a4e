/*
 * failWith() always throws, and puts the prefix first: prefix "Bad: " and message "x" give "Bad:
 * x".
 */
package unnamed;

/** Failed checks. */
public final class Checks {
    private Checks() {}

    /** Throws an IllegalStateException whose message is the prefix followed by the message. */
    public static void failWith(String message, String prefix) {
        throw new IllegalStateException(prefix.concat(message));
    }
}
