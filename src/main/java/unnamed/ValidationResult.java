/*
 * An immutable pair of a validity flag and a message, both set at construction.
 */
package unnamed;

/** The outcome of a schema check; message says what is missing when it is not valid. */
public final class ValidationResult {
    public final boolean isValid;
    public final String message;

    public ValidationResult(boolean isValid, String message) {
        this.isValid = isValid;
        this.message = message;
    }
}
