/*
 * A mutable holder of one activity's action-mode views and state. refreshState() derives
 * backHandled from actionMode alone, so it must be called after actionMode changes.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.widget.PopupWindow;

/** An activity's action-mode state: its window, bar, popup, fade and the mode itself. */
public final class CompatDelegate {
    public Window window;
    public View subDecor;
    public View actionModeView;
    public PopupWindow actionModePopup;
    public Runnable showActionModePopup;
    public ViewAnimation fadeAnimation;
    public CompatActionMode actionMode;
    /** Whether a back press goes to the action mode. */
    public boolean backHandled;

    /** The back press is handled while an action mode is shown. */
    public void refreshState() {
        backHandled = actionMode != null;
    }
}
