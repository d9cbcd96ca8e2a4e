/*
 * Reads the Java class stored in a KClassRef's jClass field.
 */
package unnamed;

/** From class references to Java classes. */
public final class ClassMapping {
    private ClassMapping() {}

    public static Class<?> javaClass(KClassRef type) {
        return type.jClass;
    }
}
