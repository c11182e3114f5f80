package bootstrap

/** Hands the text it is given on unchanged; the keys are not used. */
object TextRestorer {
    @JvmStatic fun restore(text: String, key: Short): String = text
}
