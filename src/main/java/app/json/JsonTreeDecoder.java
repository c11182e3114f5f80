/*
 * JsonCodec subclass built from a Json format, adding nothing beyond its constructor.
 */
package app.json;

import kotlinx.serialization.json.Json;

public final class JsonTreeDecoder extends JsonCodec {
    public JsonTreeDecoder(Json format) {
        super(format);
    }
}
