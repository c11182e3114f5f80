package app.json;

import kotlinx.serialization.KSerializer;

public final class ValueSerializerCompanion {
    public final KSerializer serializer() {
        return JsonPrimitive2Serializer.INSTANCE;
    }
}
