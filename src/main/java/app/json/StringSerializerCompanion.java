package app.json;

import kotlinx.serialization.KSerializer;

public final class StringSerializerCompanion {
    public final KSerializer serializer() {
        return JsonBooleanSerializer.INSTANCE;
    }
}
