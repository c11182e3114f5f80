/*
 * Carries the ten values a deeplink screen needs and hands them to the Navigation component as
 * NavDirections: arguments packs each property into a Bundle under a key equal to its name, and
 * actionId points at the deeplink destination.
 */
package app.dashboard.callbacks

import android.os.Bundle
import com.pelvatix.homeapp.R
import androidx.navigation.NavDirections as j0_2

data class DeeplinkFragmentArgs3(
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
) : j0_2 {
    /**
     * A new Bundle is built on every read, so callers never share or alter one instance; null url,
     * title or userAgent are stored as null entries.
     */
    override val arguments: Bundle get() = Bundle().apply {
        putString("url", url)
        putString("title", title)
        putBoolean("addAtsHeaders", addAtsHeaders)
        putBoolean("idToken", idToken)
        putBoolean("showToolbar", showToolbar)
        putString("userAgent", userAgent)
        putBoolean("showProgressbar", showProgressbar)
        putBoolean("forceUpdate", forceUpdate)
        putBoolean("handleBridge", handleBridge)
        putBoolean("clearUserInfoCookie", clearUserInfoCookie)
    }

    // Navigation action id of the deeplink destination
    override val actionId: Int get() = R.id.deeplinkFragment

    /**
     * Replaces the data-class default so the text names the destination, listing fields in
     * constructor order.
     */
    override fun toString(): String =
        "DeeplinkFragment(url=" + url + ", title=" + title + ", addAtsHeaders=" + addAtsHeaders +
            ", idToken=" + idToken + ", showToolbar=" + showToolbar + ", userAgent=" + userAgent +
            ", showProgressbar=" + showProgressbar + ", forceUpdate=" + forceUpdate +
            ", handleBridge=" + handleBridge + ", clearUserInfoCookie=" + clearUserInfoCookie + ")"
}
