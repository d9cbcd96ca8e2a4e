// Stand-in for the ads SDK's exception converted from a ConvertibleException.
package ads_mobile_sdk;

import unnamed.ConvertibleException;

public final class uw0 extends mv0 {
    public uw0(ConvertibleException cause) {
        super(cause);
    }
}
