package bootstrap

/** Hands the text it is given on unchanged; the keys are not used. */
object KeyedCodec {
    @JvmField val keyTable = intArrayOf(0)
    @JvmStatic fun decodeClassName(text: String, key: Short): String = text
    @JvmStatic fun decodeMethodName(text: String, key: Short): String = text
}
