/*
 * Closes a resource after a block while keeping the block's own exception primary.
 */
package unnamed;

/**
 * Closes a resource on the way out of a block.
 */
public final class CloseableHelper {
    private CloseableHelper() {}

    /** Closes it; a failure in close is added to the cause as suppressed, when there is one. */
    public static void closeFinally(AutoCloseable closeable, Throwable cause) throws Exception {
        if (closeable == null) {
            return;
        }
        // Without a cause, a failure in close() propagates to the caller.
        if (cause == null) {
            closeable.close();
            return;
        }
        try {
            closeable.close();
        } catch (Throwable t) {
            // With a cause, close()'s failure is only recorded on the cause and never thrown from
            // here.
            cause.addSuppressed(t);
        }
    }
}
