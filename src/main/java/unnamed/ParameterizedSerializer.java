/*
 * Serializer interface that also exposes arrays of serializers for its type parameters and for its
 * children.
 */
package unnamed;

public interface ParameterizedSerializer extends ValueSerializer {
    ValueSerializer[] typeParametersSerializers();
    ValueSerializer[] childSerializers();
}
