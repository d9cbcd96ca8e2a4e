package unnamed;

/** The state of an operation: in progress, succeeded or failed. */
public abstract class OperationState {
}
