/*
 * When run, casts the box's value to a FontRequestCallback and the held value to a Typeface, then
 * reports the typeface as retrieved.
 */
package unnamed;

import android.graphics.Typeface;
import android.provider.FontsContract;

/** Kind 6: hands the typeface to the FontRequestCallback held by the box. */
public final class TaskRunnable implements Runnable {
    public final int kind;
    private final ValueBox callback;
    private final Object value;

    public TaskRunnable(int kind, ValueBox callback, Object value) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    /**
     * A box or value of any other type throws ClassCastException here.
     */
    @Override
    public void run() {
        ((FontsContract.FontRequestCallback) callback.value).onTypefaceRetrieved((Typeface) value);
    }
}
