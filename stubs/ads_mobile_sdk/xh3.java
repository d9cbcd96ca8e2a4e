// Stand-in for the ads SDK's logger: writes to the Android log.
package ads_mobile_sdk;

import android.util.Log;

public final class xh3 {
    private xh3() {}

    public static void a(av0 result, boolean verbose) {
        Log.w("Ads", String.valueOf(result instanceof ev0 ? ((ev0) result).a : result));
    }

    public static void a(String message, Throwable error, int priority) {
        Log.println(priority, "Ads", message);
    }
}
