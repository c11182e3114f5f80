package navigation

import androidx.navigation.NavOptions

/** Helpers for building navigation options. */
object OptionsBuilder {
    /** Pops up to destination [destinationId] (and it too when [inclusive]) before navigating. */
    @JvmStatic
    fun setPopUpTo(builder: NavOptions.Builder, destinationId: Int, inclusive: Boolean): NavOptions.Builder =
        builder.setPopUpTo(destinationId, inclusive)
}
