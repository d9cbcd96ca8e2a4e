// Stand-in for the ads SDK's AdChoices view frame: a RelativeLayout, so the placement rules of the
// icon inside it apply.
package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdChoicesFrame extends RelativeLayout {
    public AdChoicesFrame(Context context) {
        super(context);
    }
}
