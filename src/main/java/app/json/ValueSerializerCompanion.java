/*
 * Type of JsonPrimitive2.Companion; returns the kotlinx JsonPrimitiveSerializer singleton.
 */
package app.json;

import kotlinx.serialization.KSerializer;

public final class ValueSerializerCompanion {
    public final KSerializer serializer() {
        return kotlinx.serialization.json.JsonPrimitiveSerializer.INSTANCE;
    }
}
