package app.json;

import kotlinx.serialization.modules.SerializersModule;

public final class JsonTreeDecoder extends JsonCodec {
    public JsonTreeDecoder(JsonConfig config, SerializersModule module) {
        super(config, module);
    }
}
