/*
 * Wraps a Throwable as a result, so a failed outcome can be carried where a value would be.
 */
package unnamed;

/**
 * A failed result: holds the exception in place of a value.
 */
public final class Failure {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }
}
