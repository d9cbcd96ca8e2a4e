// Stand-in for the ads SDK's request handed to a pending ad frame.
package unnamed;

public final class FrameRequest {
}
