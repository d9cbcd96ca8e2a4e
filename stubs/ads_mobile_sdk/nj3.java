// Stand-in for the ads SDK's current-context holder: a sets it, b gives it.
package ads_mobile_sdk;

import android.content.Context;

public final class nj3 {
    private Context context;

    public void a(Context context) {
        this.context = context;
    }

    public Context b() {
        return context;
    }
}
