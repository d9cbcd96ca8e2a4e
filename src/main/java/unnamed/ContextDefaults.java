/*
 * BASE is created once at class load and shared by every caller.
 */
package unnamed;

/**
 * The context that launches start from: it holds no element.
 */
public final class ContextDefaults {
    public static final ScopeContext BASE = ScopeContext.empty();

    private ContextDefaults() {}
}
