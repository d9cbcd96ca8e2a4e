/*
 * Callback that applies insets to a view and returns the insets still left over.
 */
package unnamed;

import android.view.View;

/** Applies window insets to a view and says which insets it leaves. */
public interface InsetsListener {
    InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets);
}
