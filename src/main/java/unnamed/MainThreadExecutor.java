/*
 * Holds a lazily created main-thread Handler and its lock. createHandler makes an asynchronous
 * Handler, whose messages are not held back by synchronization barriers.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Posts to the main thread through a handler made on first use. */
public final class MainThreadExecutor {
    public final Object lock = new Object();
    public volatile Handler handler;

    public static Handler createHandler(Looper looper) {
        return Handler.createAsync(looper);
    }
}
