/*
 * Pairs a Java Class with the serializer factories' view of it.
 */
package unnamed;

/** A class as the serializer factories name it. */
public final class KClassRef {
    public final Class<?> jClass;

    public KClassRef(Class<?> jClass) {
        this.jClass = jClass;
    }
}
