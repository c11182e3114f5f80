/*
 * Describes navigation to the destination R.id.contactUsFragment with an optional menu and title.
 * The navigation component reads actionId and arguments from it, and equals, hashCode and toString
 * cover the same three values.
 */
package app.dashboard.callbacks

import android.os.Bundle
import com.pelvatix.homeapp.R
import androidx.navigation.NavDirections as j0_2

class ContactUsFragmentArgs2(
    val menu: String?,
    val title: String?
) : j0_2 {

    /**
     * This is not a constructor parameter, so every instance carries true. It still takes part in
     * equals, hashCode and the bundle.
     */
    val nestedScreen: Boolean = true

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContactUsFragmentArgs2) return false
        if (this.menu != other.menu) return false
        if (this.title != other.title) return false
        if (this.nestedScreen != other.nestedScreen) return false
        return true
    }

    override val actionId: Int get() {
        return R.id.contactUsFragment
    }

    /**
     * Builds a new Bundle on each read; a null menu or title is stored as a null string under its
     * key.
     */
    override val arguments: Bundle get() {
        val result: Bundle = Bundle()
        result.putString("menu", this.menu)
        result.putString("title", this.title)
        result.putBoolean("nestedScreen", this.nestedScreen)
        return result
    }

    public override fun hashCode(): Int {
        // Each nullable string adds 0 when null and the total is multiplied by 31 afterwards. For
        // example, with both strings null the total is (0*31 + 0)*31 = 0, and then the Boolean
        // hash of true is added.
        var result: Int = (menu?.hashCode() ?: 0) * 31
        result = (result + (title?.hashCode() ?: 0)) * 31
        return java.lang.Boolean.hashCode(nestedScreen) + result
    }

    public override fun toString(): String {
        var result: String = ""
        result += "ContactUsFragment("
        result += "menu=" + menu
        result += ", "
        result += "title=" + title
        result += ", "
        result += "nestedScreen=" + nestedScreen
        result += ")"
        return result
    }
}
