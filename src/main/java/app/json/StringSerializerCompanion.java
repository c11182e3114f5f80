/*
 * Returns the same kotlinx JsonPrimitiveSerializer singleton as the primitive companions.
 */
package app.json;

import kotlinx.serialization.KSerializer;

public final class StringSerializerCompanion {
    public final KSerializer serializer() {
        return kotlinx.serialization.json.JsonPrimitiveSerializer.INSTANCE;
    }
}
