/*
 * A process-wide singleton made eagerly at class load; its delegate is one shared
 * MainThreadExecutor.
 */
package unnamed;

/** The process's executors; delegate runs tasks on the main thread. */
public final class ArchExecutor {
    private static final ArchExecutor INSTANCE = new ArchExecutor();
    public final MainThreadExecutor delegate = new MainThreadExecutor();

    public static ArchExecutor getInstance() {
        return INSTANCE;
    }
}
