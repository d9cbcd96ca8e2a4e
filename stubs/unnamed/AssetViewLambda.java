// Stand-in for the ads SDK's callback over a native ad's asset views, set on the media web view.
package unnamed;

import ads_mobile_sdk.ew1;

public final class AssetViewLambda {
    public final ew1 assetViews;
    public final int id;

    public AssetViewLambda(ew1 assetViews, int id) {
        this.assetViews = assetViews;
        this.id = id;
    }
}
