// Stand-in for AndroidX AppCompat's androidx.appcompat.widget.LinearLayoutCompat (an AAR that no
// Maven class path takes here): a plain LinearLayout.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class LinearLayoutCompat extends LinearLayout {

    /**
     * The AndroidX class also has a constructor taking a context alone.
     */
    public LinearLayoutCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
