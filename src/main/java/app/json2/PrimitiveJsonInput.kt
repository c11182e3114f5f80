/*
 * Exposes one JSON element to the tree decoder as a single primitive. Its only tag is "primitive",
 * and every value lookup returns that same wrapped element.
 */
package app.json2

import app.json.JsonCodec
import app.json.JsonElement2
import kotlinx.serialization.descriptors.SerialDescriptor

class PrimitiveJsonInput(
    json: JsonCodec,
    @JvmField val value: JsonElement2,
    discriminator: String?
) : JsonTreeCoder(json, discriminator) {
    init { tags.add("primitive") }

    override fun valueForTag(tag: String): JsonElement2 {
        // Identity check: only the tag pushed in init is accepted
        require(tag === "primitive") { "This input can only handle primitives with 'primitive' tag" }
        return value
    }

    override fun currentValue(): JsonElement2 {
        return value
    }
    /**
     * Always 0, because one primitive has no other element to pick.
     */
    override fun elementIndex(descriptor: SerialDescriptor): Int {
        return 0
    }
    
}
