/*
 * An unchecked exception that carries only a message, which traced blocks rethrow without
 * recording it.
 */
package unnamed;

/**
 * A failure that a traced block passes on as it is, without recording it as the trace's error.
 */
public class PassthroughException extends RuntimeException {
    public PassthroughException(String message) {
        super(message);
    }
}
