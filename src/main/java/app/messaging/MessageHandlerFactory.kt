package app.messaging

import payload.PayloadDecoder
import payload.PayloadDecoderImpl

/** Makes the decoder of the payloads of push messages. */
object MessageHandlerFactory {
    @JvmStatic
    fun create(): PayloadDecoder = PayloadDecoderImpl()
}
