/*
 * Unchecked, so it passes through methods without throws clauses; it carries only a message.
 */
package unnamed;

/**
 * A failure that a traced block converts into the SDK's own exception.
 */
public class ConvertibleException extends RuntimeException {
    public ConvertibleException(String message) {
        super(message);
    }
}
