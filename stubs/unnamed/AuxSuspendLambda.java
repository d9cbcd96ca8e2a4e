// Stand-in for the ads SDK's second suspend lambda. Launched with a pending frame and a request, it
// hands the request to the frame with the context it ran in; the media step (19) does nothing.
package unnamed;

import ads_mobile_sdk.vd1;

public final class AuxSuspendLambda implements BinaryFunction {
    private final Object receiver;
    private final Object argument;
    private final int stateId;

    public AuxSuspendLambda(Object receiver, Object argument, ContinuationRef completion, int stateId) {
        this.receiver = receiver;
        this.argument = argument;
        this.stateId = stateId;
    }

    public AuxSuspendLambda(ContinuationRef completion, vd1 pending, FrameRequest request) {
        this(pending, request, completion, 0);
    }

    @Override public Object invoke(Object scope, Object completion) {
        if (stateId == 0) {
            ((vd1) receiver).a = (FrameRequest) argument;
            ((vd1) receiver).b = ((ContinuationRef) completion).getContext();
        }
        return UnitResult.INSTANCE;
    }
}
