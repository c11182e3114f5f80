/*
 * Immutable wrapper around one KSerializer, set once in the constructor.
 */
package app.serial;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {

    public final KSerializer serializer;

    public SerializerHolder(KSerializer kSerializer) {
        this.serializer = kSerializer;
    }
}
