/*
 * Reads navigation arguments from a Bundle into an immutable holder. The url and title keys must
 * be present, and fromBundle throws IllegalArgumentException when either is absent. A missing
 * addAtsHeaders key falls back to false.
 */
package app.webview

import android.os.Bundle
import androidx.navigation.NavArgs
import app.dashboard.util.CommonUtils
import kotlin.jvm.JvmStatic

data class AuthWebViewFragmentArgs(
    val url: String?,
    val title: String?,
    val addAtsHeaders: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AuthWebViewFragmentArgs {
            if (!CommonUtils.containsBundleKey(bundle, "bundle", AuthWebViewFragmentArgs::class.java, "url")) {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            val url = bundle.getString("url")
            // Only presence of the key is checked, so a title key stored with a null value passes
            // and yields a null title.
            if (!bundle.containsKey("title")) {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val title = bundle.getString("title")
            val ats = if (bundle.containsKey("addAtsHeaders")) bundle.getBoolean("addAtsHeaders") else false
            return AuthWebViewFragmentArgs(url, title, ats)
        }
    }
}
