package text

/** Finishes a text built with a StringBuilder. */
object StringBuilders {
    /** Appends [value] and the closing [suffix]; gives the whole text. */
    @JvmStatic
    fun appendClosing(builder: StringBuilder, value: Boolean, suffix: String): String =
        builder.append(value).append(suffix).toString()
}
