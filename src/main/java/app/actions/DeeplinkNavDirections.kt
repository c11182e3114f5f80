/*
 * Describes a navigation action to the deeplink fragment destination and carries ten arguments,
 * which the navigation component reads through actionId and arguments. Each property is written
 * into a new Bundle under a key equal to its name, so the receiving side must read the same keys.
 * A null url, title or userAgent is stored in the bundle as a null string.
 */
package app.actions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.pelvatix.homeapp.R

data class DeeplinkNavDirections(
    val url: String?,
    val title: String?,
    val addAtsHeaders: Boolean,
    val idToken: Boolean,
    val showToolbar: Boolean,
    val userAgent: String?,
    val showProgressbar: Boolean,
    val forceUpdate: Boolean,
    val handleBridge: Boolean,
    val clearUserInfoCookie: Boolean
) : NavDirections {
    override val actionId: Int
        get() = R.id.deeplinkFragment

    /**
     * A new Bundle is built on every read, so changes to a returned bundle do not show up in later
     * reads.
     */
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putString("url", this.url)
            bundle.putString("title", this.title)
            bundle.putBoolean("addAtsHeaders", this.addAtsHeaders)
            bundle.putBoolean("idToken", this.idToken)
            bundle.putBoolean("showToolbar", this.showToolbar)
            bundle.putString("userAgent", this.userAgent)
            bundle.putBoolean("showProgressbar", this.showProgressbar)
            bundle.putBoolean("forceUpdate", this.forceUpdate)
            bundle.putBoolean("handleBridge", this.handleBridge)
            bundle.putBoolean("clearUserInfoCookie", this.clearUserInfoCookie)
            return bundle
        }

    /**
     * This replaces the data-class default and labels the instance DeeplinkFragment instead of the
     * class name. Fields are listed in declaration order.
     */
    override fun toString(): String {
        return StringBuilder("DeeplinkFragment(url=").append(this.url).append(", title=").append(this.title).append(", addAtsHeaders=").append(this.addAtsHeaders).append(", idToken=").append(this.idToken).append(", showToolbar=").append(this.showToolbar).append(", userAgent=").append(this.userAgent).append(", showProgressbar=").append(this.showProgressbar).append(", forceUpdate=").append(this.forceUpdate).append(", handleBridge=").append(this.handleBridge).append(", clearUserInfoCookie=")
            .append(this.clearUserInfoCookie)
            .append(")")
            .toString()
    }
}
