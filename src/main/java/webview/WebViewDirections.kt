package webview

import androidx.navigation.NavDirections
import app.actions.DeeplinkNavDirections

/** Navigation to the in-app web page. */
object WebViewDirections {
    /**
     * The web page for url under title, toolbar and progress bar shown. defaultsMask is the
     * caller's mask of the arguments it left at their defaults; the values passed are used as given.
     */
    fun open(
        url: String?,
        title: String?,
        addAtsHeaders: Boolean,
        idToken: Boolean,
        userAgent: String?,
        forceUpdate: Boolean,
        handleBridge: Boolean,
        defaultsMask: Int,
    ): NavDirections =
        DeeplinkNavDirections(url, title, addAtsHeaders, idToken, true, userAgent, true, forceUpdate, handleBridge, false)
}
