/*
 * Data class that carries the arguments for the deeplink fragment destination. It holds ten
 * values: three nullable strings and seven flags. Each read of arguments writes them into a new
 * Bundle, under keys spelled like the properties. Equality and hashCode come from the data class
 * and cover all ten properties. Only toString is overridden, and it labels its output
 * DeeplinkFragment instead of the class name.
 */
package app.dashboard.callbacks

import android.os.Bundle
import androidx.navigation.NavDirections
import com.pelvatix.homeapp.R

data class DeeplinkFragmentAction(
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
) : NavDirections {
  override val actionId: Int get() = R.id.deeplinkFragment

  @Suppress("DEPRECATION")
  override val arguments: Bundle get() {
    return Bundle().apply {
      // putString accepts null, so a null url, title or userAgent is stored as a null entry under
      // its key and is not left out.
      putString("url", this@DeeplinkFragmentAction.url)
      putString("title", this@DeeplinkFragmentAction.title)
      putBoolean("addAtsHeaders", this@DeeplinkFragmentAction.addAtsHeaders)
      putBoolean("idToken", this@DeeplinkFragmentAction.idToken)
      putBoolean("showToolbar", this@DeeplinkFragmentAction.showToolbar)
      putString("userAgent", this@DeeplinkFragmentAction.userAgent)
      putBoolean("showProgressbar", this@DeeplinkFragmentAction.showProgressbar)
      putBoolean("forceUpdate", this@DeeplinkFragmentAction.forceUpdate)
      putBoolean("handleBridge", this@DeeplinkFragmentAction.handleBridge)
      putBoolean("clearUserInfoCookie", this@DeeplinkFragmentAction.clearUserInfoCookie)
    }
  }

  override fun toString(): String =
    "DeeplinkFragment(url=$url, title=$title, addAtsHeaders=$addAtsHeaders, idToken=$idToken, " +
      "showToolbar=$showToolbar, userAgent=$userAgent, showProgressbar=$showProgressbar, " +
      "forceUpdate=$forceUpdate, handleBridge=$handleBridge, clearUserInfoCookie=$clearUserInfoCookie)"
}
