// Stand-in for the ads SDK's full-screen show event.
package unnamed;

public final class ShowEvent {
}
