// Stand-in for the ads SDK's host view of an ad: bind keeps the request and the Activity it is bound in.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

public class HostView extends FrameLayout {
    public BindRequest request;
    public Activity activity;

    public HostView(Context context) {
        super(context);
    }

    public void bind(BindRequest request, Activity activity) {
        this.request = request;
        this.activity = activity;
    }
}
