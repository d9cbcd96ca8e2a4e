/*
 * Builds a scope that always returns one fixed context, adding a fresh JobRef under the job key
 * when the context has none.
 */
package unnamed;

/**
 * Makes scopes.
 */
public final class Scopes {
    private Scopes() {}

    /** A scope over the context; a context without a job gets a new one of its own. */
    public static CoroutineScopeRef create(ScopeContext context) {
        final ScopeContext scopeContext = context.get(JobContextKey.INSTANCE) != null ? context
                : context.plus(new ScopeContext(JobContextKey.INSTANCE, new JobRef(null)));
        return () -> scopeContext;
    }
}
