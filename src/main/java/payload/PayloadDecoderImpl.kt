package payload

import app.switchmap.CamelPushHelper

/** Decrypts a push message's payload with the notification service's key and the message's IV. */
class PayloadDecoderImpl : PayloadDecoder {
    fun decode(secretIV: String, data: String): String = CamelPushHelper.getManager().decrypt(secretIV, data)
}
