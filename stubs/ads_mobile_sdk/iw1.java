// Stand-in for the ads SDK's native ad renderer: scope (b), assets (c), flags (d), images (e),
// settings (h); a(group) accepts a media group that already holds the media web view.
package ads_mobile_sdk;

import android.view.ViewGroup;
import android.widget.ImageView;
import unnamed.CoroutineScopeRef;
import unnamed.JsonNode;

public final class iw1 {
    public static final ImageView.ScaleType i = ImageView.ScaleType.CENTER_INSIDE;
    public final CoroutineScopeRef b;
    public final it1 c;
    public final ov d;
    public final we1 e;
    public JsonNode h;

    public iw1(CoroutineScopeRef b, it1 c, ov d, we1 e) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    public boolean a(ViewGroup group) {
        return c.j != null && group.indexOfChild(c.j) >= 0;
    }
}
