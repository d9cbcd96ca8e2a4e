/*
 * Takes the pending value out under the value's lock and resets pending to NOT_SET, then stores
 * the value and bumps the version.
 */
package unnamed;

/** Moves a LiveValue's pending value into its value and clears pending. */
public final class PostRunnable implements Runnable {
    private final LiveValue data;

    public PostRunnable(LiveValue data) {
        this.data = data;
    }

    @Override
    public void run() {
        Object next;
        synchronized (data.lock) {
            next = data.pending;
            data.pending = LiveValue.NOT_SET;
        }
        // The value and version are written after the lock is released.
        data.value = next;
        data.version++;
    }
}
