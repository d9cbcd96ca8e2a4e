/*
 * Supplies the context that launch builds each coroutine's context on.
 */
package unnamed;

/**
 * A scope: the context that coroutines launched in it run under.
 */
public interface CoroutineScopeRef {
    ScopeContext getCoroutineContext();
}
