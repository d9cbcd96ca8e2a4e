// Stand-in for the ads SDK's request to bind an ad to a host view.
package unnamed;

public final class BindRequest {
}
