/*
 * Handles two callbacks from the login fragment, chosen by the kind given at construction. Kind 0
 * consumes an SSO event and either logs an auth event and starts a session, or shows the error
 * screen. Any other kind logs a web view screen type.
 */
package auth.hilt

import app.actions.LazyConfigSupplier
import app.analytics2.BiEventLogger
import app.json.JsonCodec
import com.pelvatix.homeapp.app.appstart.login.SSOLoginFragment
import com.pelvatix.homeapp.app.appstart.login.WebViewScreenType
import com.pelvatix.homeapp.common.metrics.bi.model.Auth
import com.pelvatix.vz_common_mw_lib.logger.bi.model.Event
import com.pelvatix.vz_common_mw_lib.logger.bi.model.Event as BiEvent
import com.pelvatix.vz_common_mw_lib.session.models.Sso
import com.pelvatix.vz_common_mw_lib.session.models.ValidationState
import logtags.LogTagFactory

class SSOLoginCallback(private val kind: Int, private val activity: SSOLoginFragment) :
        (Any?) -> Unit {
  override fun invoke(value: Any?) {
    when (kind) {
      0 -> {
        // A null consumed event is ignored; only a non-null Sso reaches the validation check.
        val sso = (value as com.pelvatix.homeapp.common.utils.ConsumableEvent<*>).consume() as Sso?
        if (sso != null) {
          if (sso.validationState == ValidationState.Success) {
            activity.error = null
            // The codec is obtained lazily from the config supplier and used once, to serialize an
            // Auth(false) payload for the BI event before the session is initialized.
            val json = lazy(LazyConfigSupplier(12))
            val auth = Auth(false)
            BiEventLogger.logEvent(BiEvent("Auth", (json.value as JsonCodec).encodeToString(Auth.serializer(), auth)))
            // The session starts only after the error is cleared and the BI event is logged.
            activity.sessionController.initializeSession(sso, activity.hostContext())
          } else {
            activity.logger.error("SSO login failed with code EUMErrorCodes.SSO_LOGIN_ERROR")
            activity.showErrorScreen("")
          }
        }
      }
      else -> {
        // The value must be a WebViewScreenType or the cast throws; if no logger exists for the
        // tag, nothing is logged.
        val screenType = value as WebViewScreenType
        LogTagFactory.getLogger("SSOWebViewScreenType")?.debug(screenType.toString())
      }
    }
  }
}
