/*
 * Runnable that reports a failed font request, passing the stored reason code unchanged to the
 * FontRequestCallback kept in a ValueBox.
 */
package unnamed;

import android.provider.FontsContract;

/** Hands the failure code to the FontRequestCallback held by the box. */
public final class FailCallbackRunnable implements Runnable {
    private final ValueBox callback;
    private final int reason;

    public FailCallbackRunnable(ValueBox callback, int reason) {
        this.callback = callback;
        this.reason = reason;
    }

    /**
     * The box must hold a FontRequestCallback when this runs, or the cast throws.
     */
    @Override
    public void run() {
        ((FontsContract.FontRequestCallback) callback.value).onTypefaceRequestFailed(reason);
    }
}
