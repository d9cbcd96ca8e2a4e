package unnamed;

/**
 * A listener that a web view keeps for its state.
 */
public interface ViewStateListener {
}
