package unnamed;

/** The operation succeeded. */
public final class SuccessState extends OperationState {
}
