// Stand-in for the ads SDK's full-screen content callback, set by the publisher.
package unnamed;

public interface FullScreenCallback {
    void onAdFailedToShowFullScreenContent(ShowError error);

    void onAdShowedFullScreenContent(ShowEvent event);
}
