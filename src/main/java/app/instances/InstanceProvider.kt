package app.instances

import app.json.JsonCodec

/** Hands out the shared JSON codec. */
object InstanceProvider {
    @JvmStatic
    fun provide(): JsonCodec = JsonCodec.Default
}
