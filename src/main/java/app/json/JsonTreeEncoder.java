package app.json;

import modules.SerializersModule;

public final class JsonTreeEncoder extends JsonCodec {
    public JsonTreeEncoder(JsonConfig config, SerializersModule module) {
        super(config, module);
    }
}
