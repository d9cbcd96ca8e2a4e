// Stand-in for the ads SDK's context keys: b is the one a detached launch leaves out.
package ads_mobile_sdk;

import unnamed.ExcludedContextKey;

public final class rh3 {
    public static final ExcludedContextKey b = new ExcludedContextKey();

    private rh3() {}
}
