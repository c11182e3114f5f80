package bootstrap

/** Hands the text it is given on unchanged; the keys are not used. */
object MemberCodec {
    @JvmStatic fun decodeClassName(text: String, key1: Short, key2: Short): String = text
    @JvmStatic fun decodeMethodName(text: String, key1: Short, key2: Short): String = text
}
