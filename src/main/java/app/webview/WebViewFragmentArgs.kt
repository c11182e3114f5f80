/*
 * Navigation arguments for the web view screen. fromBundle rebuilds them from a Bundle: url and
 * title are required, and a missing one throws IllegalArgumentException. Every other key falls
 * back to the same default the constructor declares. Each value is read on its own, so keys may
 * appear in any order or be left out.
 */
package app.webview

import android.os.Bundle
import androidx.navigation.NavArgs

data class WebViewFragmentArgs(
    val url: String?,
    val title: String?,
    val addAtsHeaders: Boolean = false,
    val idToken: Boolean = false,
    val showToolbar: Boolean = true,
    val userAgent: String? = "",
    val showProgressbar: Boolean = true,
    val forceUpdate: Boolean = false,
    val handleBridge: Boolean = true,
    val clearUserInfoCookie: Boolean = false
) : NavArgs {


    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
            // Sets the class loader the bundle uses to unparcel its contents, before any key is
            // read.
            bundle.classLoader = WebViewFragmentArgs::class.java.classLoader
            val url: String?
            if (bundle.containsKey("url")) {
                // containsKey is true even for a stored null, so url can be null here and still
                // pass the required check.
                url = bundle.getString("url")
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            val title: String?
            if (bundle.containsKey("title")) {
                title = bundle.getString("title")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val addAtsHeaders: Boolean = if (bundle.containsKey("addAtsHeaders")) {
                bundle.getBoolean("addAtsHeaders")
            } else {
                false
            }
            val idToken: Boolean = if (bundle.containsKey("idToken")) {
                bundle.getBoolean("idToken")
            } else {
                false
            }
            // An absent key gives true, matching the constructor default. A present non-Boolean
            // value reads as false from getBoolean.
            val showToolbar: Boolean = if (bundle.containsKey("showToolbar")) {
                bundle.getBoolean("showToolbar")
            } else {
                true
            }
            val userAgent: String?
            if (bundle.containsKey("userAgent")) {
                userAgent = bundle.getString("userAgent")
            } else {
                // A missing user agent becomes an empty string rather than null, the same as the
                // constructor default.
                userAgent = ""
            }
            val showProgressbar: Boolean = if (bundle.containsKey("showProgressbar")) {
                bundle.getBoolean("showProgressbar")
            } else {
                true
            }
            val forceUpdate: Boolean = if (bundle.containsKey("forceUpdate")) {
                bundle.getBoolean("forceUpdate")
            } else {
                false
            }
            val handleBridge: Boolean = if (bundle.containsKey("handleBridge")) {
                bundle.getBoolean("handleBridge")
            } else {
                true
            }
            val clearUserInfoCookie: Boolean = if (bundle.containsKey("clearUserInfoCookie")) {
                bundle.getBoolean("clearUserInfoCookie")
            } else {
                false
            }
            // The arguments are positional, so their order must match the constructor's
            // parameters. Otherwise two same-typed booleans would be swapped without a compile
            // error.
            return WebViewFragmentArgs(url, title, addAtsHeaders, idToken, showToolbar,
                userAgent, showProgressbar, forceUpdate, handleBridge, clearUserInfoCookie)
        }
    }
}
