/*
 * Builds navigation directions for the deeplink destination: actionId names the target, and
 * arguments packs every field into a Bundle under keys that match the property names. The title is
 * not a constructor parameter and is fixed to an empty string, yet it is still written to the
 * Bundle.
 */
package app.dashboard.init

import android.os.Bundle
import com.pelvatix.homeapp.R
import androidx.navigation.NavDirections as j0_2

data class DeeplinkFragmentArgs(
    val url: String?,
    val addAtsHeaders: Boolean,
    val idToken: Boolean,
    val showToolbar: Boolean,
    val userAgent: String?,
    val showProgressbar: Boolean,
    val forceUpdate: Boolean,
    val handleBridge: Boolean,
    val clearUserInfoCookie: Boolean,
) : j0_2 {
    override val actionId: Int get() = R.id.deeplinkFragment
    /**
     * A new Bundle is built on each read, so callers never share one; a null url or userAgent is
     * stored as a null string.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("url", this.url)
        result.putString("title", this.title)
        result.putBoolean("addAtsHeaders", this.addAtsHeaders)
        result.putBoolean("idToken", this.idToken)
        result.putBoolean("showToolbar", this.showToolbar)
        result.putString("userAgent", this.userAgent)
        result.putBoolean("showProgressbar", this.showProgressbar)
        result.putBoolean("forceUpdate", this.forceUpdate)
        result.putBoolean("handleBridge", this.handleBridge)
        result.putBoolean("clearUserInfoCookie", this.clearUserInfoCookie)
        return result
    }

    // Hash and string forms include the title, which is not a constructor property.
    override fun hashCode(): Int {
        // Worked example: a null url and the empty title both give 0, so result is 0 before
        // addAtsHeaders; a true flag then yields 0*31+1231 = 1231.
        var result = url?.hashCode() ?: 0
        result = result * 31 + (title?.hashCode() ?: 0)
        result = result * 31 + addAtsHeaders.hashCode()
        result = result * 31 + idToken.hashCode()
        result = result * 31 + showToolbar.hashCode()
        result = result * 31 + (userAgent?.hashCode() ?: 0)
        result = result * 31 + showProgressbar.hashCode()
        result = result * 31 + forceUpdate.hashCode()
        result = result * 31 + handleBridge.hashCode()
        result = result * 31 + clearUserInfoCookie.hashCode()
        return result
    }

    override fun toString(): String =
        "DeeplinkFragment(url=$url, title=$title, addAtsHeaders=$addAtsHeaders, idToken=$idToken, showToolbar=$showToolbar, userAgent=$userAgent, showProgressbar=$showProgressbar, forceUpdate=$forceUpdate, handleBridge=$handleBridge, clearUserInfoCookie=$clearUserInfoCookie)"

    /**
     * Although declared last, it is set during construction, so arguments, hashCode and toString
     * always see the empty string.
     */
    val title: String? = ""
}
