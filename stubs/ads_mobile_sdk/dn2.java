// Stand-in for the ads SDK's suspend lambda that closes a pending ad frame.
package ads_mobile_sdk;

import unnamed.BinaryFunction;
import unnamed.ContinuationRef;
import unnamed.UnitResult;

public final class dn2 implements BinaryFunction {
    private final vd1 pending;

    public dn2(vd1 pending, ContinuationRef completion, int stateId) {
        this.pending = pending;
    }

    @Override public Object invoke(Object scope, Object completion) {
        pending.c = true;
        return UnitResult.INSTANCE;
    }
}
