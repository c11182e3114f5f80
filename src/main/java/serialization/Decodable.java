/*
 * Reads an untyped value from a kotlinx Decoder and exposes the SerialDescriptor that goes with
 * it.
 */
package serialization;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

public interface Decodable {
   Object deserialize(Decoder decoder);

   SerialDescriptor getDescriptor();
}
