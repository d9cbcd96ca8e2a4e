// Stand-in for the ads SDK's pending frame: the request handed to it (a) with the context it came
// in (b), and whether it was closed (c).
package ads_mobile_sdk;

import unnamed.FrameRequest;
import unnamed.ScopeContext;

public final class vd1 {
    public FrameRequest a;
    public ScopeContext b;
    public boolean c;
}
