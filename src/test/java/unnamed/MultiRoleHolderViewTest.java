/*
 * Checks three roles of the holder class that involve views. Built from a ViewPager, it gives
 * inset results in which each side takes the smallest value any child returned. With a callback
 * wrapper and a compat delegate, it relays action-mode calls, reusing one menu wrapper and tearing
 * down the mode view when the mode is destroyed. With an animator, `onCancel` ends the animation.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNull;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Insets;
import android.os.Looper;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsets;

import androidx.fragment.app.t;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MultiRoleHolderViewTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void pagerInsetsTakeTheSmallestValuePerSideAcrossChildren() {
        ViewPager pager = new ViewPager(context);
        View trimming = new View(context);
        // The first child trims the insets, and the second returns them unchanged.
        trimming.setOnApplyWindowInsetsListener((view, insets) -> insets.replaceSystemWindowInsets(0, 0, 5, 48));
        pager.addView(trimming);
        pager.addView(new View(context));

        WindowInsets result = pager.dispatchApplyWindowInsets(
                new WindowInsets.Builder().setSystemWindowInsets(Insets.of(10, 24, 8, 60)).build());

        // Taking the smaller value on each side gives left min(0, 10) = 0, top min(0, 24) = 0,
        // right min(5, 8) = 5 and bottom min(48, 60) = 48.
        assertEquals(Insets.of(0, 0, 5, 48), result.getSystemWindowInsets());
        assertSame(WindowInsets.CONSUMED,
                new MultiRoleHolder(pager).onApplyWindowInsets(pager, new InsetsCompat(WindowInsets.CONSUMED)).impl);
    }

    @Test
    public void preparingAnActionModeReusesOneMenuWrapperAndDestroyingItClearsTheMode() {
        List<Object> seen = new ArrayList<>();
        ActionMode.Callback callback = new ActionMode.Callback() {
            @Override public boolean onCreateActionMode(ActionMode mode, Menu menu) { return true; }
            // Recording mode and menu on every call lets the test compare what each call received.
            @Override public boolean onPrepareActionMode(ActionMode mode, Menu menu) { seen.add(mode); seen.add(menu); return true; }
            @Override public boolean onActionItemClicked(ActionMode mode, MenuItem item) { return false; }
            @Override public void onDestroyActionMode(ActionMode mode) { seen.add(mode); }
        };
        CompatDelegate delegate = new CompatDelegate();
        delegate.subDecor = new View(context);
        delegate.actionModeView = new View(context);
        // `setContentView` gives the action-mode view a window before the mode is destroyed.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(delegate.actionModeView);
        delegate.backHandled = true;
        MultiRoleHolder holder = new MultiRoleHolder(0, new CallbackWrapper(context, callback), delegate, false);
        CompatMenu menu = (CompatMenu) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {CompatMenu.class},
                (proxy, method, args) -> method.getName().equals("equals") ? proxy == args[0]
                        : method.getName().equals("size") ? 3 : System.identityHashCode(proxy));

        holder.onPrepareActionMode(null, menu);
        holder.onPrepareActionMode(null, menu);
        holder.onDestroyActionMode2(null);
        // Two seconds is longer than the hide animation, so the checks below see its end state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // Both prepare calls received the same wrapped menu, and it still reports the proxy's
        // three items.
        assertSame(seen.get(1), seen.get(3));
        assertEquals(3, ((Menu) seen.get(1)).size());
        // Destroy received the same mode wrapper that prepare did.
        assertSame(seen.get(0), seen.get(4));
        assertFalse(delegate.backHandled);
        assertEquals(View.GONE, delegate.actionModeView.getVisibility());
        // After destroy the back flag is cleared, the mode view is hidden, and no fade animation
        // is kept.
        assertNull(delegate.fadeAnimation);
    }

    @Test
    public void cancelEndsTheAnimator() {
        ValueAnimator animator = ValueAnimator.ofInt(0, 100).setDuration(10_000);
        animator.start();

        // `onCancel` ends the animator rather than cancelling it, so it stops at its final value
        // of 100 and not wherever it was.
        new MultiRoleHolder(0, animator, new t(), false).onCancel();

        assertFalse(animator.isRunning());
        assertEquals(100, animator.getAnimatedValue());
    }
}
