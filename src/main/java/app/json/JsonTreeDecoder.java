package app.json;

import modules.SerializersModule;

public final class JsonTreeDecoder extends JsonCodec {
    public JsonTreeDecoder(JsonConfig config, SerializersModule module) {
        super(config, module);
    }
}
