/*
 * Describes a navigation step from the home fragment to the contact-us destination, carrying an
 * optional menu, an optional title and a nested-screen flag as arguments. Equality and hashing use
 * those three values, so two directions holding the same values compare equal.
 */
package app.dashboard.callbacks

import android.os.Bundle
import androidx.navigation.NavDirections
import com.pelvatix.homeapp.R

class HomeToContactUsAction(
    val menu: String?, val title: String?, val nestedScreen: Boolean,
) : NavDirections {
    /**
     * A fresh Bundle is built on every read, and a null menu or title is stored as a null string.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("menu", menu)
            result.putString("title", title)
            result.putBoolean("nestedScreen", nestedScreen)
            return result
        }

    override val actionId: Int
        get() = R.id.action_homeFragment_to_contactUsFragment

    /**
     * Equal only to another HomeToContactUsAction whose menu, title and nestedScreen all match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeToContactUsAction) return false
        val action = other

        if (menu != action.menu) return false
        if (title != action.title) return false
        if (nestedScreen != action.nestedScreen) return false

        return true
    }

    override fun toString(): String =
        StringBuilder("ActionHomeFragmentToContactUsFragment(menu=$menu, title=$title, nestedScreen=")
            .append(nestedScreen).append(")").toString()

    /**
     * Combines the fields with multiplier 31, with 0 for null strings. For example, a null menu, a
     * null title and nestedScreen true give (0*31+0)*31+1231 = 1231.
     */
    override fun hashCode(): Int {
        var result = menu?.hashCode() ?: 0
        result = (result * 31) + (title?.hashCode() ?: 0)
        result = (result * 31) + nestedScreen.hashCode()
        return result
    }
}
