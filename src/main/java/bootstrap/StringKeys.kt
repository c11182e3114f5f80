package bootstrap

/** Hands the text it is given on unchanged; the keys are not used. */
object StringKeys {
    @JvmField val keys = intArrayOf(0)
    @JvmStatic fun decode(text: String, key: Short): String = text
}
