// Stand-in for the ads SDK's native ad assets: main image (f), AdChoices icon data (h), media
// web view (j), ready AdChoices view (t) and its placement (u), watermark (v).
package ads_mobile_sdk;

import android.view.View;
import unnamed.AdChoicesPlacement;

public final class it1 {
    public zf1 f;
    public rd1 h;
    public cy0 j;
    public View t;
    public AdChoicesPlacement u;
    public String v;
}
