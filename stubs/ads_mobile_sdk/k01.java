// Stand-in for the ads SDK's validator overlay: the app's window manager (b.a) and the native ad
// state (c, a zt1).
package ads_mobile_sdk;

import android.content.Context;
import android.view.WindowManager;
import unnamed.ValueProvider;

public final class k01 {
    public final Windows b;
    public final ValueProvider c;

    public k01(Context context, ValueProvider c) {
        this.b = new Windows(() -> context.getSystemService(WindowManager.class));
        this.c = c;
    }

    public static final class Windows {
        public final ValueProvider a;

        Windows(ValueProvider a) {
            this.a = a;
        }
    }
}
