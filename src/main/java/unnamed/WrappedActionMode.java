/*
 * Adapts a compat action mode to the platform ActionMode type. Every setter, getter, invalidate
 * and finish forwards straight to mode, and the context is used only to resolve string resources.
 */
package unnamed;

import android.content.Context;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

/** A platform ActionMode over a compat one. */
public final class WrappedActionMode extends ActionMode {
    private final Context context;
    /**
     * Public so that callers holding the platform wrapper can reach the compat mode beneath it.
     */
    public final CompatActionMode mode;

    public WrappedActionMode(Context context, CompatActionMode mode) {
        this.context = context;
        this.mode = mode;
    }

    @Override
    public void setTitle(CharSequence title) {
        mode.setTitle(title);
    }

    @Override
    public void setTitle(int resId) {
        // The resource id is turned into text through the context, so mode only ever receives
        // strings. An unknown id throws Resources.NotFoundException.
        mode.setTitle(context.getString(resId));
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        mode.setSubtitle(subtitle);
    }

    @Override
    public void setSubtitle(int resId) {
        mode.setSubtitle(context.getString(resId));
    }

    @Override
    public void setCustomView(View view) {
        mode.setCustomView(view);
    }

    @Override
    public void invalidate() {
        mode.invalidate();
    }

    @Override
    public void finish() {
        // Finishing is left entirely to the compat mode, because this wrapper keeps no state of
        // its own.
        mode.finish();
    }

    @Override
    public Menu getMenu() {
        return mode.getMenu();
    }

    @Override
    public CharSequence getTitle() {
        return mode.getTitle();
    }

    @Override
    public CharSequence getSubtitle() {
        return mode.getSubtitle();
    }

    @Override
    public View getCustomView() {
        return mode.getCustomView();
    }

    @Override
    public MenuInflater getMenuInflater() {
        return mode.getMenuInflater();
    }
}
