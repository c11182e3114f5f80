/*
 * Carries the ten options for the deeplink screen. As a NavDirections, it packs them into a Bundle
 * whose keys match the property names, for navigation to R.id.deeplinkFragment.
 */
package app.dashboard.callbacks

import android.os.Bundle
import com.pelvatix.homeapp.R
import androidx.navigation.NavDirections as j0_2

data class DeeplinkFragmentArgs(
    val url: String?,
    val title: String?,
    val addAtsHeaders: Boolean,
    val idToken: Boolean,
    val showToolbar: Boolean,
    val userAgent: String?,
    val showProgressbar: Boolean,
    val forceUpdate: Boolean,
    val handleBridge: Boolean,
    val clearUserInfoCookie: Boolean,
) : j0_2 {

    /**
     * The action id is the destination id itself, so navigating with these directions goes
     * straight to the destination rather than through a defined action.
     */
    override val actionId: Int get() = R.id.deeplinkFragment

    /**
     * A new Bundle is built on every read. Every key is always written, so null strings are stored
     * as null values under keys that are still present.
     */
    override val arguments: Bundle get() =
        Bundle().apply {
            putString(
                "url",
                url
            )
            putString(
                "title",
                title
            )
            putBoolean(
                "addAtsHeaders",
                addAtsHeaders
            )
            putBoolean(
                "idToken",
                idToken
            )
            putBoolean(
                "showToolbar",
                showToolbar
            )
            putString(
                "userAgent",
                userAgent
            )
            putBoolean(
                "showProgressbar",
                showProgressbar
            )
            putBoolean(
                "forceUpdate",
                forceUpdate
            )
            putBoolean(
                "handleBridge",
                handleBridge
            )
            putBoolean(
                "clearUserInfoCookie",
                clearUserInfoCookie
            )
        }

    /**
     * Replaces the data-class toString with its own prefix, listing the same fields in declaration
     * order.
     */
    override fun toString(): String =
        "DeeplinkFragment(url=$url, title=$title, addAtsHeaders=$addAtsHeaders, idToken=$idToken, " +
            "showToolbar=$showToolbar, userAgent=$userAgent, showProgressbar=$showProgressbar, " +
            "forceUpdate=$forceUpdate, handleBridge=$handleBridge, clearUserInfoCookie=$clearUserInfoCookie)"
}
