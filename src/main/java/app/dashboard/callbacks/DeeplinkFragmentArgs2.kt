/*
 * Describes navigation to the destination R.id.deeplinkFragment, carrying a URL, an optional user
 * agent, a title and a set of Boolean flags. The navigation component reads actionId and
 * arguments. equals, hashCode, the bundle keys and toString all walk the fields in one fixed
 * order: url, title, addAtsHeaders, idToken, showToolbar, userAgent, showProgressbar, forceUpdate,
 * handleBridge, clearUserInfoCookie. A field added to the constructor has to be added to each of
 * the four to keep equal objects hashing alike and reaching the destination.
 */
package app.dashboard.callbacks

import android.os.Bundle
import android.support.v4.media.session.a_2
import com.pelvatix.homeapp.R
import androidx.navigation.NavDirections as j0_2

class DeeplinkFragmentArgs2(
    val url: String?,
    val addAtsHeaders: Boolean,
    val idToken: Boolean,
    val showToolbar: Boolean,
    val userAgent: String?,
    val showProgressbar: Boolean,
    val forceUpdate: Boolean,
    val handleBridge: Boolean,
    val clearUserInfoCookie: Boolean
) : j0_2 {

    /**
     * The title is not a constructor parameter, so every instance gets the same value. It is
     * compared in equals but never tells two instances apart.
     */
    val title: String? = ""

    override val actionId: Int get() {
        return R.id.deeplinkFragment
    }

    /**
     * Reference identity short-circuits; otherwise it compares the fields one by one and stops at
     * the first difference.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeeplinkFragmentArgs2) return false
        if (this.url != other.url) return false
        if (this.title != other.title) return false
        if (this.addAtsHeaders != other.addAtsHeaders) return false
        if (this.idToken != other.idToken) return false
        if (this.showToolbar != other.showToolbar) return false
        if (this.userAgent != other.userAgent) return false
        if (this.showProgressbar != other.showProgressbar) return false
        if (this.forceUpdate != other.forceUpdate) return false
        if (this.handleBridge != other.handleBridge) return false
        if (this.clearUserInfoCookie != other.clearUserInfoCookie) return false
        return true
    }

    /**
     * Builds a new Bundle on each read. Each key is the property's own name, and a null url or
     * userAgent is put as a null string.
     */
    override val arguments: Bundle get() {
        val result: Bundle = Bundle()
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

    /**
     * A null url, title or userAgent contributes 0, and the running total is multiplied by 31
     * after each one. The Boolean fields between them are folded in by a_2.d together with the
     * running result and 31. The last flag is added without a further multiply.
     */
    public override fun hashCode(): Int {
        var result: Int = (url?.hashCode() ?: 0) * 31
        result = (result + (title?.hashCode() ?: 0)) * 31
        result = a_2.d(addAtsHeaders, result, 31)
        result = a_2.d(idToken, result, 31)
        result = a_2.d(showToolbar, result, 31)
        result = (result + (userAgent?.hashCode() ?: 0)) * 31
        result = a_2.d(showProgressbar, result, 31)
        result = a_2.d(forceUpdate, result, 31)
        result = a_2.d(handleBridge, result, 31)
        return java.lang.Boolean.hashCode(clearUserInfoCookie) + result
    }

    public override fun toString(): String {
        var result: String = ""
        // The label is DeeplinkFragment, not the class name, so log output does not match the
        // type.
        result += "DeeplinkFragment("
        result += "url=" + url
        result += ", "
        result += "title=" + title
        result += ", "
        result += "addAtsHeaders=" + addAtsHeaders
        result += ", "
        result += "idToken=" + idToken
        result += ", "
        result += "showToolbar=" + showToolbar
        result += ", "
        result += "userAgent=" + userAgent
        result += ", "
        result += "showProgressbar=" + showProgressbar
        result += ", "
        result += "forceUpdate=" + forceUpdate
        result += ", "
        result += "handleBridge=" + handleBridge
        result += ", "
        result += "clearUserInfoCookie=" + clearUserInfoCookie
        result += ")"
        return result
    }
}
