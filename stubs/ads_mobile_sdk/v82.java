// Stand-in for the ads SDK's banner ad: its ad view (g()), its context (a), the current context
// holder (M); a(context) puts the ad view into a new frame of that context and gives the frame.
package ads_mobile_sdk;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public final class v82 {
    public final Context a;
    public final nj3 M;
    private final View view;

    public v82(Context a, nj3 M, View view) {
        this.a = a;
        this.M = M;
        this.view = view;
    }

    public View g() {
        return view;
    }

    public Object a(Context context) {
        FrameLayout frame = new FrameLayout(context);
        frame.addView(view);
        return frame;
    }
}
