// Stand-in for the ads SDK's AdChoices view frame: a FrameLayout that holds the AdChoices icon.
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public class AdChoicesFrame extends FrameLayout {
    public AdChoicesFrame(Context context) {
        super(context);
    }
}
