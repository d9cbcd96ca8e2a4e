// Stand-in for the ads SDK's ad web view: a real WebView with the listener (p), view state (q),
// asset callback (u) and state holder (b()) that the SDK sets on it.
package ads_mobile_sdk;

import android.content.Context;
import android.webkit.WebView;
import unnamed.AssetViewLambda;
import unnamed.ViewStateListener;

public class cy0 extends WebView {
    public ViewStateListener p;
    public gp3 q;
    public AssetViewLambda u;
    private final ry0 state = new ry0();

    public cy0(Context context) {
        super(context);
    }

    public ry0 b() {
        return state;
    }
}
