package app.media

/** Reads colors written in CSS syntax. */
object ColorParser {
    /**
     * The ARGB color of [value] ("#rgb", "#rrggbb", "rgb(...)", "rgba(...)" or a color name).
     * [alphaHasFloatFormat] says the alpha of rgba() is a 0..1 fraction, as in CSS.
     */
    @JvmStatic
    fun parseCssColor(value: String, alphaHasFloatFormat: Boolean): Int =
        if (alphaHasFloatFormat) androidx.media3.common.util.ColorParser.parseCssColor(value)
        else androidx.media3.common.util.ColorParser.parseTtmlColor(value)
}
