// Stand-in for AndroidX's ViewPager (an AAR no Maven class path takes here): a ViewGroup that lays
// each page over its whole area and hands window insets to the project's MultiRoleHolder.
package androidx.viewpager.widget;

import android.content.Context;
import android.view.ViewGroup;

import unnamed.InsetsCompat;
import unnamed.MultiRoleHolder;

public class ViewPager extends ViewGroup {
    public ViewPager(Context context) {
        super(context);
        MultiRoleHolder insets = new MultiRoleHolder(this);
        setOnApplyWindowInsetsListener((view, windowInsets) -> insets.onApplyWindowInsets(view, new InsetsCompat(windowInsets)).impl);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int index = 0; index < getChildCount(); index++) {
            getChildAt(index).layout(0, 0, right - left, bottom - top);
        }
    }
}
