/*
 * Wraps a type reference so it can key a hash map, comparing the classifier's Java class, the
 * nullability flag and, recursively, each argument's TypeKey.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A type as a cache key: equal for the same class, nullability and argument keys. */
public final class TypeKey {
    private final KTypeRef origin;

    public TypeKey(KTypeRef origin) {
        this.origin = origin;
    }

    /**
     * The list is rebuilt on every equals and hashCode call, so a deep tree of arguments costs a
     * full walk each time.
     */
    private List<Object> parts() {
        List<Object> parts = new ArrayList<>();
        parts.add(ClassMapping.javaClass(origin.classifier));
        parts.add(origin.nullable);
        for (KTypeRef argument : origin.arguments) {
            parts.add(new TypeKey(argument));
        }
        return parts;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TypeKey && parts().equals(((TypeKey) other).parts());
    }

    @Override
    public int hashCode() {
        return parts().hashCode();
    }
}
