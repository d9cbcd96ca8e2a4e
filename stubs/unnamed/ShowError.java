// Stand-in for the ads SDK's error of a full-screen ad that failed to show.
package unnamed;

public final class ShowError {
}
