// Stand-in for the ads SDK's task whose block never completes normally.
package unnamed;

public final class ScopeTask {
}
