package stringcodec

/** Hands the text it is given on unchanged; the keys are not used. */
object PairKeyDecoder {
    @JvmStatic fun decode(text: String, key1: Short, key2: Short): String = text
}
