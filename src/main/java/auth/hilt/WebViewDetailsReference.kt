/*
 * Logs an info message about a web page error when any of its four flags is true, and does nothing
 * when all are false.
 */
package auth.hilt

import com.pelvatix.homeapp.app.appstart.login.SSOLoginFragment

class WebViewDetailsReference(private val activity: SSOLoginFragment) : (Boolean, Boolean, Boolean, Boolean) -> Unit {
    override fun invoke(
        isTwoFATryAgain: Boolean,
        isAccountLocked: Boolean,
        isWireLineAccountLocked: Boolean,
        isErrorScreen: Boolean
    ) {
    if (isTwoFATryAgain || isAccountLocked || isWireLineAccountLocked || isErrorScreen) {
      // The message includes every flag's value, so the log shows which combination triggered it.
      activity.logger.info(
        "SSO WebPageError: getWebViewScreenDetails Url ->isTwoFATryAgain -> [$isTwoFATryAgain], isAccountLocked -> [$isAccountLocked], isWireLineAccountLocked: [$isWireLineAccountLocked], isErrorScreen -> [$isErrorScreen]"
      )
    }
  }
}
