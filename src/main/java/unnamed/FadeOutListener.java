/*
 * Finishes the action-mode bar's fade-out: when the animation ends, it hides the bar at full
 * opacity, dismisses any popup and clears the delegate's fade animation.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** At the end of the action-mode bar's fade: hides the bar, dismisses its popup, drops the fade. */
public final class FadeOutListener extends AnimatorListenerAdapter {
    private final MultiRoleHolder holder;
    public final int kind;

    public FadeOutListener(MultiRoleHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // holder.secondary must hold a CompatDelegate, or this cast throws ClassCastException.
        CompatDelegate delegate = (CompatDelegate) holder.secondary;
        // Alpha goes back to 1 while the bar is hidden, so the bar is not still faded the next
        // time it is made visible.
        delegate.actionModeView.setAlpha(1.0F);
        delegate.actionModeView.setVisibility(View.GONE);
        if (delegate.actionModePopup != null) {
            delegate.actionModePopup.dismiss();
        }
        // The listener is removed before the reference is dropped, so the finished animation keeps
        // no link back to this object.
        delegate.fadeAnimation.setListener(null);
        delegate.fadeAnimation = null;
    }
}
