// Stand-in for the ads SDK's native ad image: a is its drawable.
package ads_mobile_sdk;

import android.graphics.drawable.Drawable;

public final class zf1 {
    public final Drawable a;

    public zf1(Drawable a) {
        this.a = a;
    }
}
