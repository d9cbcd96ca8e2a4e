package unnamed;

/** The live state of an operation. */
public final class StatusLiveData extends LiveValue {
}
