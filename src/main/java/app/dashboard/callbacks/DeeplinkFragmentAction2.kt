/*
 * Builds the navigation directions for the deeplink fragment destination from ten constructor
 * values. Each read of arguments copies them into a Bundle under fixed string keys, and actionId
 * names the deeplinkFragment destination. equals, hashCode and toString all cover the same ten
 * fields in the same order, so two instances with equal fields compare equal and hash alike.
 */
package app.dashboard.callbacks

import android.os.Bundle
import com.pelvatix.homeapp.R
import androidx.navigation.NavDirections as Directions
import text.StringBuilders

class DeeplinkFragmentAction2(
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

) : Directions {
    override val actionId: Int
        get() = R.id.deeplinkFragment
    override val arguments: Bundle
        get() {
            // A new Bundle is built on every read of the property, so changes a caller makes to
            // one returned Bundle never show up in a later read.
            val result = Bundle()
            // url, title and userAgent are nullable and are stored as null string entries when
            // absent, not left out of the Bundle.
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

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The class is final, so only another DeeplinkFragmentAction2 can pass this check; fields
        // are then compared one by one and the first mismatch returns false.
        if (other !is DeeplinkFragmentAction2) {
            return false
        }
        if (url != other.url) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (addAtsHeaders != other.addAtsHeaders) {
            return false
        }
        if (idToken != other.idToken) {
            return false
        }
        if (showToolbar != other.showToolbar) {
            return false
        }
        if (userAgent != other.userAgent) {
            return false
        }
        if (showProgressbar != other.showProgressbar) {
            return false
        }
        if (forceUpdate != other.forceUpdate) {
            return false
        }
        if (handleBridge != other.handleBridge) {
            return false
        }
        // The last field needs no early return; its comparison is the result.
        return clearUserInfoCookie == other.clearUserInfoCookie
    }

    // Field hashes are folded together with the multiplier 31; null strings count as 0.
    override fun hashCode(): Int {
        val urlHash = (url?.hashCode() ?: 0) * 31
        val titleHash = (urlHash + (title?.hashCode() ?: 0)) * 31
        val addAtsHeadersHash = android.support.v4.media.session.a_2.d(addAtsHeaders, titleHash, 31)
        val idTokenHash = android.support.v4.media.session.a_2.d(idToken, addAtsHeadersHash, 31)
        val showToolbarHash = android.support.v4.media.session.a_2.d(showToolbar, idTokenHash, 31)
        val userAgentHash = (showToolbarHash + (userAgent?.hashCode() ?: 0)) * 31
        val showProgressbarHash = android.support.v4.media.session.a_2.d(showProgressbar, userAgentHash, 31)
        val forceUpdateHash = android.support.v4.media.session.a_2.d(forceUpdate, showProgressbarHash, 31)
        val handleBridgeHash = android.support.v4.media.session.a_2.d(handleBridge, forceUpdateHash, 31)
        // The last field's hash is added without a final multiply by 31, so if a field is added,
        // its step must come before this line to keep the folding order.
        return clearUserInfoCookie.hashCode() + handleBridgeHash
    }

    override fun toString(): String {
        // All text up to "clearUserInfoCookie=" is built here; the last field and the closing
        // parenthesis are passed separately to appendClosing.
        return StringBuilders.appendClosing(
            StringBuilder("DeeplinkFragment(url=").append(url).append(", title=").append(title)
                .append(", addAtsHeaders=").append(addAtsHeaders).append(", idToken=").append(idToken)
                .append(", showToolbar=").append(showToolbar)
                .append(", userAgent=").append(userAgent).append(", showProgressbar=").append(showProgressbar)
                .append(", forceUpdate=").append(forceUpdate).append(", handleBridge=").append(handleBridge)
                .append(", clearUserInfoCookie="),
            clearUserInfoCookie,
            ")"
        )
    }
}
