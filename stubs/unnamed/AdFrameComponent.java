// Stand-in for the ads SDK's ad frame component: it provides the frame controller (an uo2).
package unnamed;

public final class AdFrameComponent {
    public final ValueProvider controllerProvider;

    public AdFrameComponent(ValueProvider controllerProvider) {
        this.controllerProvider = controllerProvider;
    }
}
