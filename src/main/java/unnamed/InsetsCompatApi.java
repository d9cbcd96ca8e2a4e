/*
 * Static helper that asks a view to have window insets dispatched again.
 */
package unnamed;

import android.view.View;

/** Inset requests on views. */
public final class InsetsCompatApi {
    private InsetsCompatApi() {}

    public static void requestApplyInsets(View view) {
        view.requestApplyInsets();
    }
}
