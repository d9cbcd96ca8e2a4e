/*
 * Carries an int priority that is fixed at construction.
 */
package unnamed;

/**
 * An item with a priority.
 */
public class PriorityItem {
    public final int priority;

    public PriorityItem(int priority) {
        this.priority = priority;
    }
}
