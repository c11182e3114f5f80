/*
 * Keeps the SSO token renewed in a loop. It first checks the SSO and BootUp state in
 * SessionManager. Then it repeatedly waits the interval from getSsoNextRenewTime, renews, and
 * publishes the resulting status through TokenRefresher. Unlike the boot-up loop, it completes no
 * waiting job, so its only output is the shared renewal status and its listeners.
 */
package app.auth

import app.jobs.ActiveCheck
import app.jobs.CoroutineScope
import app.jobs.Delay
import app.session2.SessionManager
import com.pelvatix.vz_common_mw_lib.session.sso.SSORenewalStatus

internal class SsoRenewalCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            var sso = SessionManager.getInstance().ssoObj
            val bootUp = SessionManager.getInstance().bootUpObj
            TokenRefresher.logger.value.info("TokenRefresher-SSO::start entry")
            // BootUp only needs a device here, not an account that is ready as in the boot-up
            // check.
            if (sso == null || sso.refreshToken.isNullOrBlank() || sso.isAtsBootUp || (bootUp == null || bootUp.findDevice() == null)
            ) {
                TokenRefresher.logger.value.info("TokenRefresher:: Token Refresher not configured due to invalid sso")
                TokenRefresher.setRenewalStatus(SSORenewalStatus.TokenRefresherNotStarted)
                TokenRefresher.notifyStatusListeners(null)
                return
            }
            TokenRefresher.setRenewalStatus(SSORenewalStatus.TokenRefresherStarted)
            TokenRefresher.logger.value.info("TokenRefresher-SSO:: Token Refresher configured")
            if (!ActiveCheck.isActive(scope)) return
            while (true) {
                // The delay is recomputed on each pass from sso, which is replaced only after a
                // successful renewal.
                val renewDelay = TokenRefresher.getSsoNextRenewTime(sso)
                Delay.delay(
                    renewDelay,
                )
                val status = TokenRefresher.renewSso()
                TokenRefresher.setRenewalStatus(status)
                TokenRefresher.notifyStatusListeners(null)
                TokenRefresher.logger.value.info(
                    "TokenRefresher-SSO:: Token renew status ${TokenRefresher.renewalStatus.name}",
                )
                if (TokenRefresher.renewalStatus == SSORenewalStatus.TokenRenewalSuccess) {
                    sso = SessionManager.getInstance().ssoObj
                } else {
                    // A failed renewal cancels the SSO job. The following active check then ends
                    // the loop once the scope is no longer active.
                    TokenRefresher.cancelSsoJob()
                }
                if (!ActiveCheck.isActive(scope)) return
            }
        } catch (e: Exception) {
            // Any exception ends the loop and cancels the SSO job.
            TokenRefresher.logger.value.error(e.message.toString())
            TokenRefresher.cancelSsoJob()
        }
    }
}
