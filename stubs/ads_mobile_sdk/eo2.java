// Stand-in for the ads SDK's suspend lambda that asks a frame controller for a new frame.
package ads_mobile_sdk;

import unnamed.BinaryFunction;
import unnamed.ContinuationRef;
import unnamed.UnitResult;

public final class eo2 implements BinaryFunction {
    private final uo2 controller;

    public eo2(uo2 controller, ContinuationRef completion, int stateId) {
        this.controller = controller;
    }

    @Override public Object invoke(Object scope, Object completion) {
        controller.w++;
        return UnitResult.INSTANCE;
    }
}
