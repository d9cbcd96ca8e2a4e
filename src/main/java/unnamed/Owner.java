/*
 * Gives access to the source object that an implementer owns.
 */
package unnamed;

/** Something that owns a source. */
public interface Owner {
    Object source();
}
