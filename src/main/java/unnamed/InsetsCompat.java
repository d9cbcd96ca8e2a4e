/*
 * Wraps platform WindowInsets, reading and replacing only the system window insets. replace wraps
 * the copy the platform returns and leaves this wrapper as it was.
 */
package unnamed;

import android.view.WindowInsets;

/** Window insets as the pager code sees them: the platform's system window insets. */
public final class InsetsCompat {
    public final WindowInsets impl;

    public InsetsCompat(WindowInsets impl) {
        this.impl = impl;
    }

    public int getLeft() {
        return impl.getSystemWindowInsetLeft();
    }

    public int getTop() {
        return impl.getSystemWindowInsetTop();
    }

    public int getRight() {
        return impl.getSystemWindowInsetRight();
    }

    public int getBottom() {
        return impl.getSystemWindowInsetBottom();
    }

    public InsetsCompat replace(int left, int top, int right, int bottom) {
        return new InsetsCompat(impl.replaceSystemWindowInsets(left, top, right, bottom));
    }
}
