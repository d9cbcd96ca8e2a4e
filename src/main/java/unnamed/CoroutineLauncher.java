/*
 * Runs a launched block synchronously and returns the job it ran under. launch layers the scope's
 * context, then either the caller's context or the defaults, then a fresh JobRef under
 * JobContextKey. Because the new job is a child of the job already in that context, cancelling the
 * enclosing job reaches the new one through JobRef's child list.
 */
package unnamed;

/**
 * Launches a block as a coroutine of a scope.
 */
public final class CoroutineLauncher {
    private CoroutineLauncher() {}

    /**
     * Runs the block at once under the scope's context plus the given one (BASE when bit 1 of
     * defaults is set), with a new job that is a child of the context's job. Only the default
     * start, at once, is known, so start is not read.
     */
    public static JobRef launch(CoroutineScopeRef scope, ScopeContext context, Object start, BinaryFunction block, int defaults) {
        ScopeContext parent = scope.getCoroutineContext().plus((defaults & 1) != 0 ? ContextDefaults.BASE : context);
        JobRef job = new JobRef((JobRef) parent.get(JobContextKey.INSTANCE));
        final ScopeContext own = parent.plus(new ScopeContext(JobContextKey.INSTANCE, job));
        CoroutineScopeRef coroutine = () -> own;
        // The block sees the same context through both the scope and the continuation, and launch
        // returns the job only after the block has returned.
        block.invoke(coroutine, (ContinuationRef) () -> own);
        return job;
    }
}
