package bootstrap

/** Hands the text it is given on unchanged; the keys are not used. */
object MethodNameCodec {
    @JvmStatic fun decodeMethodName(text: String, key: Short): String = text
}
