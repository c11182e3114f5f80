package app.home

/**
 * Every field has a default, so ProgressConfig() gives empty text and all flags off.
 */
data class ProgressConfig(
    val title: String = "",
    val desc: String = "",
    val transparentBackground : Boolean = false,
    val disableTouch : Boolean = false,
    val shimmer : Boolean = false
) {
    /** The text under the title, as [desc]. */
    val description: String get() = desc
}
