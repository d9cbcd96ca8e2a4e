/*
 * Forwards alpha, cancel and setListener to the wrapped ViewPropertyAnimator and drops the
 * animator each call returns, so the calls cannot be chained.
 */
package unnamed;

import android.animation.Animator;
import android.view.ViewPropertyAnimator;

/** An animation of a view's properties. */
public final class ViewAnimation {
    private final ViewPropertyAnimator animator;

    public ViewAnimation(ViewPropertyAnimator animator) {
        this.animator = animator;
    }

    /**
     * The platform animator starts on its own after the call, with no explicit start.
     */
    public void alpha(float value) {
        animator.alpha(value);
    }

    public void cancel() {
        animator.cancel();
    }

    public void setListener(Animator.AnimatorListener listener) {
        animator.setListener(listener);
    }
}
