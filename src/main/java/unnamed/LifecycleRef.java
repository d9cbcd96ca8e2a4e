/*
 * Tracks a lifecycle's state and notifies every registered LifecycleScopeObserver on each
 * setCurrentState call, even when the state is unchanged. Observers are called in the order they
 * were added.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A lifecycle: its current state and the observers told of each move.
 */
public final class LifecycleRef {
    private final List<LifecycleScopeObserver> observers = new ArrayList<>();
    private LifecycleState state;

    public LifecycleRef(LifecycleState state) {
        this.state = state;
    }

    public LifecycleState getCurrentState() {
        return state;
    }

    public void addObserver(LifecycleScopeObserver observer) {
        observers.add(observer);
    }

    public void setCurrentState(LifecycleState state) {
        this.state = state;
        // Looping over a copy lets an observer remove itself during the call, as
        // LifecycleScopeObserver does on destruction, without a ConcurrentModificationException.
        for (LifecycleScopeObserver observer : new ArrayList<>(observers)) {
            observer.onStateChanged(this);
        }
    }

    void removeObserver(LifecycleScopeObserver observer) {
        observers.remove(observer);
    }
}
