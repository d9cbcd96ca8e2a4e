// Stand-in for the ads SDK's native ad state: c holds its asset views, once they are set.
package ads_mobile_sdk;

import java.util.concurrent.atomic.AtomicReference;
import unnamed.AssetViewProvider;

public final class zt1 {
    public final AtomicReference<AssetViewProvider> c = new AtomicReference<>();
}
