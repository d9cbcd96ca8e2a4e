// Stand-in for the ads SDK's native ad asset views: a root view (a container when it is a
// ViewGroup), asset views registered by id, and the media scale type.
package ads_mobile_sdk;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import java.util.HashMap;
import java.util.Map;
import unnamed.AssetViewProvider;

public final class ew1 implements AssetViewProvider {
    private final View root;
    private final Map<String, View> views = new HashMap<>();
    public ImageView.ScaleType scaleType;

    public ew1(View root) {
        this.root = root;
    }

    public void a(View view, String id) {
        views.put(id, view);
    }

    public View b(String id) {
        return views.get(id);
    }

    public View c() {
        return root;
    }

    public ViewGroup d() {
        return root instanceof ViewGroup ? (ViewGroup) root : null;
    }

    public ImageView.ScaleType e() {
        return scaleType;
    }
}
