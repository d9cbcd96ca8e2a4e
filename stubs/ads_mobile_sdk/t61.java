// Stand-in for the ads SDK's AdChoices icon view built from the icon data, laid out by the params.
package ads_mobile_sdk;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class t61 extends ImageView {
    public t61(Context context, rd1 data, RelativeLayout.LayoutParams params) {
        super(context);
        setLayoutParams(params);
    }
}
