// Stand-in for the ads SDK's exception for a cancelled step.
package ads_mobile_sdk;

import java.util.concurrent.CancellationException;

public final class ou0 extends mv0 {
    public ou0(CancellationException cause) {
        super(cause);
    }
}
