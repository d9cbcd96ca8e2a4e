/*
 * Holds a suspend lambda's arity and its completion continuation, and subclasses supply create and
 * invokeSuspend.
 */
package unnamed;

/**
 * Base of suspend lambdas: create makes a fresh instance for a completion, invokeSuspend runs the
 * body. The context is the completion's.
 */
public abstract class SuspendLambdaBase implements ContinuationRef {
    protected final int arity;
    protected final ContinuationRef completion;

    protected SuspendLambdaBase(int arity, ContinuationRef completion) {
        this.arity = arity;
        this.completion = completion;
    }

    /**
     * Delegates to completion on every call, so a null completion fails here.
     */
    @Override public ScopeContext getContext() {
        return completion.getContext();
    }

    public abstract ContinuationRef create(Object value, ContinuationRef completion);

    public abstract Object invokeSuspend(Object result);
}
