/*
 * Lets an operation be told each state it moves through.
 */
package unnamed;

/** An operation that reports its states. */
public interface StateOperation {
    void setState(OperationState state);
}
