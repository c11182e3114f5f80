package navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.pelvatix.homeapp.R

/**
 * Opens the contact-us screen with its arguments: the menu to show, the screen's title and
 * whether it is nested in another screen (the keys ContactUsFragmentArgs reads).
 */
data class ContactUsDirections(
    val menu: String?,
    val title: String?,
    val nestedScreen: Boolean,
) : NavDirections {
    override val actionId: Int
        get() = R.id.contactUsFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("menu", menu)
            putString("title", title)
            putBoolean("nestedScreen", nestedScreen)
        }
}
