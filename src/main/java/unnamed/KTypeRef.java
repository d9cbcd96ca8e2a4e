/*
 * Immutable type description; the arguments list is an unmodifiable copy, and since List.of
 * rejects nulls, a null argument throws NullPointerException in the constructor.
 */
package unnamed;

import java.util.List;

/** A type: its class, whether it may be null, and its type arguments. */
public final class KTypeRef {
    public final KClassRef classifier;
    public final boolean nullable;
    public final List<KTypeRef> arguments;

    public KTypeRef(KClassRef classifier, boolean nullable, KTypeRef... arguments) {
        this.classifier = classifier;
        this.nullable = nullable;
        this.arguments = List.of(arguments);
    }
}
