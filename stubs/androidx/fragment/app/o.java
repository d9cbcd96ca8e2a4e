// Stand-in for AndroidX Fragment's FragmentManager (an AAR no Maven class path takes here):
// G(level) says whether its log level is on.
package androidx.fragment.app;

import android.util.Log;

public class o {
    /**
     * Only the log tag counts here; FragmentManager also logs when its static debug switch is on.
     */
    public static boolean G(int level) {
        return Log.isLoggable("FragmentManager", level);
    }
}
