/*
 * A kotlinx Decoder and CompositeDecoder that also exposes its JsonCodec and can read the next
 * value as a JsonElement2 tree.
 */
package app.json;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.encoding.Decoder;

public interface JsonDecoder extends Decoder, CompositeDecoder {
    JsonCodec getJson();

    JsonElement2 decodeJsonElement();
}
