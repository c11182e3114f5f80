package app.json;

import kotlinx.serialization.modules.SerializersModule;

public final class JsonTreeEncoder extends JsonCodec {
    public JsonTreeEncoder(JsonConfig config, SerializersModule module) {
        super(config, module);
    }
}
