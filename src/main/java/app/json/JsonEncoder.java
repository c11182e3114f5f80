/*
 * Encoder and CompositeEncoder that also exposes the JsonCodec it writes with.
 */
package app.json;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.encoding.Encoder;

public interface JsonEncoder extends Encoder, CompositeEncoder {
    JsonCodec getJson();
}
