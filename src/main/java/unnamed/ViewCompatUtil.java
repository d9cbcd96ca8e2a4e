/*
 * Bridges compat insets to the platform View calls by unwrapping insets.impl and wrapping each
 * platform result in a new InsetsCompat.
 */
package unnamed;

import android.view.View;

/** The platform's view calls for insets and animations. */
public final class ViewCompatUtil {
    private ViewCompatUtil() {}

    /** The view's own handling of the insets, without its listener. */
    public static InsetsCompat onApplyInsets(View view, InsetsCompat insets) {
        return new InsetsCompat(view.onApplyWindowInsets(insets.impl));
    }

    /** Hands the insets to the view as its parent would, through its listener if it has one. */
    public static InsetsCompat dispatchInsets(View view, InsetsCompat insets) {
        return new InsetsCompat(view.dispatchApplyWindowInsets(insets.impl));
    }

    /**
     * Each call returns a new ViewAnimation around the view's own animator.
     */
    public static ViewAnimation animate(View view) {
        return new ViewAnimation(view.animate());
    }
}
