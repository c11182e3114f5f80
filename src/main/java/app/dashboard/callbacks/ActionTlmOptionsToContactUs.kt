/*
 * Defines the navigation action with id action_TlmOptionsFragment_to_contactUsFragment, carrying a
 * menu, a title and a nested-screen flag as its arguments.
 */
package app.dashboard.callbacks

import android.os.Bundle
import com.pelvatix.homeapp.R
import androidx.navigation.NavDirections as Directions

public data class ActionTlmOptionsToContactUs(
    val menu: String?,
    val title: String?,
    val nestedScreen: Boolean
) : Directions {
    override val actionId: Int = R.id.action_TlmOptionsFragment_to_contactUsFragment
    /**
     * This is a getter, so each read builds a new Bundle; a null menu or title is still put under
     * its key, as a null string.
     */
    override val arguments: Bundle get() = Bundle().apply {
        putString("menu", this@ActionTlmOptionsToContactUs.menu)
        putString("title", this@ActionTlmOptionsToContactUs.title)
        putBoolean("nestedScreen", this@ActionTlmOptionsToContactUs.nestedScreen)
    }

    override fun toString(): String {
        return "ActionTlmOptionsFragmentToContactUsFragment(menu=${menu}, title=${title}, nestedScreen=${nestedScreen})"

    }

}
