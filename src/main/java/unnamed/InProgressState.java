package unnamed;

/** The operation is running. */
public final class InProgressState extends OperationState {
}
