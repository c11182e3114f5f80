package bootstrap

/** Hands the text it is given on unchanged; the keys are not used. */
object StringUnmasker {
    @JvmStatic fun unmask(text: String, key: Short): String = text
    @JvmStatic fun unmask(text: String, key1: Short, key2: Short): String = text
}
