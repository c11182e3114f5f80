package encoding

/** Turns an event's payload into the bytes that are sent. */
interface PayloadTransformer {
    fun apply(responseMessage: Any?): Any
}
