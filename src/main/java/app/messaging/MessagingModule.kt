package app.messaging

import payload.PayloadDecoder

/** Provides what the push messaging service is built with. */
object MessagingModule {
    /** The decoder of the payloads of push messages. */
    fun provideMessageHandler(): PayloadDecoder = MessageHandlerFactory.create()
}
