package bootstrap

/** Hands the text it is given on unchanged; the keys are not used. */
object TextUnshifter {
    @JvmStatic fun unshift(text: String, key: Short): String = text
}
