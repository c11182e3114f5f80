package payload

/** Decodes the payloads of push messages. */
interface PayloadDecoder
