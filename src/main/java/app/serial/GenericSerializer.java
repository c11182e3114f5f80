/*
 * KSerializer that also exposes serializers for its children and type parameters.
 */
package app.serial;

import kotlinx.serialization.KSerializer;

public interface GenericSerializer extends KSerializer {

    KSerializer[] childSerializers();
    KSerializer[] typeParametersSerializers();
}
