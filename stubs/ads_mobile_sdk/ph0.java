// Stand-in for the ads SDK's full-screen ad state: the publisher's callback (a()) and reward
// listener (n).
package ads_mobile_sdk;

import unnamed.FullScreenCallback;
import unnamed.RewardListener;

public final class ph0 {
    public FullScreenCallback m;
    public RewardListener n;

    public synchronized FullScreenCallback a() {
        return m;
    }
}
