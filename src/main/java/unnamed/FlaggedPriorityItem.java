/*
 * Adds no fields or behaviour to PriorityItem; only its type sets it apart.
 */
package unnamed;

/**
 * A priority item that carries the flag the priority comparison looks for.
 */
public class FlaggedPriorityItem extends PriorityItem {
    public FlaggedPriorityItem(int priority) {
        super(priority);
    }
}
