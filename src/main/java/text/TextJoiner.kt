package text

/** Joins texts. */
object TextJoiner {
    /** The three texts one after another. */
    @JvmStatic
    fun join(first: String?, second: String?, third: String?): String = "$first$second$third"
}
