/*
 * Exposes only the context; resuming is not part of this interface.
 */
package unnamed;

/**
 * A continuation: what runs on after a suspended step, with the context it runs in.
 */
public interface ContinuationRef {
    ScopeContext getContext();
}
