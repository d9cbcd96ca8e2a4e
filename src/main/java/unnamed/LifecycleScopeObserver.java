/*
 * Scope whose context holds a job that is cancelled once its lifecycle reaches DESTROYED.
 * LifecycleRef calls onStateChanged on each state change, and the observer then detaches itself,
 * so the cancel happens at most once per observer.
 */
package unnamed;

/**
 * A scope tied to a lifecycle: once the lifecycle is destroyed its job is cancelled.
 */
public final class LifecycleScopeObserver implements CoroutineScopeRef {
    public final LifecycleRef lifecycle;
    private final ScopeContext coroutineContext;

    public LifecycleScopeObserver(LifecycleRef lifecycle, ScopeContext coroutineContext) {
        this.lifecycle = lifecycle;
        this.coroutineContext = coroutineContext;
    }

    @Override public ScopeContext getCoroutineContext() {
        return coroutineContext;
    }

    void onStateChanged(LifecycleRef source) {
        // DESTROYED is the first constant, so compareTo ≤ 0 holds only for DESTROYED itself.
        if (source.getCurrentState().compareTo(LifecycleState.DESTROYED) <= 0) {
            source.removeObserver(this);
            JobRef job = (JobRef) coroutineContext.get(JobContextKey.INSTANCE);
            if (job != null) {
                job.cancel(null);
            }
        }
    }
}
