package bootstrap

/** Hands the text it is given on unchanged; the keys are not used. */
object KeyStream {
    @JvmField val TABLE = intArrayOf(0)
    @JvmStatic fun decode(text: String, key: Short): String = text
    @JvmStatic fun key(): Int = 0
    @JvmStatic fun unscramble(text: String, key: Short): String = text
}
