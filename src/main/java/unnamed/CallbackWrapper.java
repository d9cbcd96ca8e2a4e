/*
 * Keeps one WrappedActionMode per CompatActionMode, each given this context, so repeated callbacks
 * for a mode reuse one wrapper. menus holds the matching menu wrappers.
 */
package unnamed;

import android.content.Context;
import android.view.ActionMode;

import java.util.ArrayList;

/** Hands a platform ActionMode.Callback the compat modes and menus, one wrapper each. */
public final class CallbackWrapper {
    public final Context context;
    public final ActionMode.Callback callback;
    public final MenuMap menus = new MenuMap();
    private final ArrayList<WrappedActionMode> modes = new ArrayList<>();

    public CallbackWrapper(Context context, ActionMode.Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    /** The wrapper of this mode, made on first use. */
    public WrappedActionMode wrap(CompatActionMode mode) {
        // The search compares by identity, so distinct but equal modes get separate wrappers.
        // Nothing here removes entries.
        for (WrappedActionMode wrapped : modes) {
            if (wrapped.mode == mode) {
                return wrapped;
            }
        }
        WrappedActionMode wrapped = new WrappedActionMode(context, mode);
        modes.add(wrapped);
        return wrapped;
    }
}
