/*
 * Runs the boot-up token renewal loop and releases callers that are waiting on a token. It first
 * checks the SSO and BootUp state in SessionManager. If the stored BootUp is valid for long
 * enough, it completes the caller's job at once. Otherwise the first renewal completes that job.
 * Each later renewal creates a fresh CompletableDeferred, passes it to
 * SharedHelpers.resetAuthProviders and completes it with the renewed token or null. Status,
 * completion callbacks and cancellation all go through TokenRefresher's shared state.
 */
package app.auth

import app.camera.SharedHelpers
import app.coroutines.launch
import app.jobs.ActiveCheck
import app.jobs.CoroutineScope
import app.jobs.Delay
import app.jobs.RenewalJob
import app.jobs.RenewalResultJob
import app.session2.SessionManager
import com.pelvatix.vz_common_mw_lib.session.sso.SSORenewalStatus
import kotlinx.coroutines.CompletableDeferred

/**
 * Runs as a suspend lambda over the given scope. The constructor job is the caller's pending
 * request, and it is completed exactly once by whichever path reaches it first.
 */
internal class BootUpRenewalCoroutine(
    private val job: RenewalJob,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        scope: CoroutineScope,
    ) {
        // Holds the job still waiting for a token, or null when none is pending, so the catch
        // block completes only an unfinished job.
        var renewJob: RenewalJob? = job
        // Milliseconds until the next renewal, as given by getBootUpNextRenewTime.
        var renewDelay = 0L
        try {
            var sso = SessionManager.getInstance().ssoObj
            var bootUp = SessionManager.getInstance().bootUpObj
            TokenRefresher.logger.value.info("TokenRefresher-BootUp::start entry")
            // A missing SSO, a blank refresh token, isAtsBootUp being set, a missing BootUp or an
            // account that is not ready all stop the loop before it starts. The waiting job then
            // gets null.
            if (sso == null || sso.refreshToken.isNullOrBlank() || sso.isAtsBootUp || bootUp == null || !bootUp.isAccountReady()) {
                TokenRefresher.logger.value.info("TokenRefresher-BootUp:: Token Refresher not configured due to invalid sso or BootUp")
                TokenRefresher.setRenewalStatus(SSORenewalStatus.TokenRefresherNotStarted)
                TokenRefresher.notifyStatusListeners(null)
                TokenRefresher.onBootUpRenewCompleted(null)
                (renewJob as RenewalResultJob?)?.complete(
                    null,
                )
                return
            }
            TokenRefresher.logger.value.info("TokenRefresher-BootUp:: Token Refresher configured")
            // For example, 60000 takes the early-release branch and renews after 60 s. A value of
            // 5000 skips that branch, so the caller's job stays pending and is completed by the
            // first renewal.
            renewDelay = TokenRefresher.getBootUpNextRenewTime(bootUp)
            // BootUp is still valid for more than 10 s: release the waiting job right away
            if (renewDelay > 10000) {
                TokenRefresher.logger.value.info(
                    "TokenRefresher-BootUp:: BootUp has not been expired, so completing foreground job",
                )
                val device = bootUp?.findDevice()
                if (device != null && device.token != null) {
                    // Pairs the token string with its expiry, using 0 when expiresIn is null.
                    val bootUpToken =
                        Pair(
                            device.token!!.oToken.toString(),
                            device.token!!.expiresIn ?: 0L,
                        )
                    (renewJob as RenewalResultJob?)?.complete(
                        bootUpToken,
                    )
                    TokenRefresher.onBootUpRenewCompleted(
                        bootUp?.toTokenList(),
                    )
                } else {
                    (renewJob as RenewalResultJob?)?.complete(
                        null,
                    )
                    TokenRefresher.onBootUpRenewCompleted(null)
                }
                // Clearing the job makes the first loop pass create a fresh job instead of
                // completing the caller's job a second time.
                renewJob = null
                TokenRefresher.logger.value.info(
                    "TokenRefresher-BootUp:: BootUp has not been expired, so notified to app to continue",
                )
            }
            // Stops before sleeping if the scope was cancelled meanwhile.
            if (!ActiveCheck.isActive(scope)) return
            Delay.delay(
                renewDelay,
            )
            while (true) {
                TokenRefresher.logger.value.info("TokenRefresher-BootUp:: BootUp has been expired")
                // A job is created only when none is pending, which holds on every pass after the
                // first and on the first pass when the early release ran.
                if (renewJob == null) {
                    renewJob = CompletableDeferred()
                    SharedHelpers.resetAuthProviders(renewJob)
                    TokenRefresher.setRenewalStatus(SSORenewalStatus.BootUpTokenRenewalStarted)
                    TokenRefresher.notifyStatusListeners(null)
                    // Keeps the launched handle in bootUpTimeoutJob, bound to the same pending
                    // job.
                    TokenRefresher.bootUpTimeoutJob =
                        TokenRefresher.scope.launch(
                            ConnectedDevicesHolder(renewJob, null),
                        )
                }
                TokenRefresher.logger.value.info(
                    "TokenRefresher-BootUp:: BootUp renew job has been initiated to halt api client request",
                )
                val status = TokenRefresher.renewBootUp()
                if (status == SSORenewalStatus.BootUpTokenRenewalSuccess) {
                    // Re-reads BootUp because the renewal replaces the session object, and the
                    // next delay must come from the new expiry.
                    bootUp = SessionManager.getInstance().bootUpObj
                    renewDelay = TokenRefresher.getBootUpNextRenewTime(bootUp)
                    val token = bootUp?.findDevice()?.token
                    val bootUpToken =
                        if (token != null) {
                            Pair(
                                token.oToken.toString(),
                                token.expiresIn ?: 0L,
                            )
                        } else {
                            null
                        }
                    (renewJob as RenewalResultJob).complete(
                        bootUpToken,
                    )
                    TokenRefresher.onBootUpRenewCompleted(bootUp?.toTokenList())
                    renewJob = null
                } else {
                    // On any status other than success, the waiting job gets null and the boot-up
                    // job is cancelled. The active check that follows then decides whether the
                    // loop ends.
                    TokenRefresher.onBootUpRenewCompleted(null)
                    TokenRefresher.setRenewalStatus(status)
                    TokenRefresher.notifyStatusListeners(null)
                    (renewJob as RenewalResultJob).complete(
                        null,
                    )
                    renewJob = null
                    TokenRefresher.cancelBootUpJob()
                }
                TokenRefresher.logger.value.info(
                    "TokenRefresher-BootUp:: Token renew status ${TokenRefresher.renewalStatus.name}",
                )
                if (!ActiveCheck.isActive(scope)) return
                Delay.delay(
                    renewDelay,
                )
            }
        } catch (e: Exception) {
            // Any exception completes a still-pending job with null so no waiter is left
            // suspended, then cancels the boot-up job.
            TokenRefresher.logger.value.error(e.message.toString())
            (renewJob as RenewalResultJob?)?.complete(
                null,
            )
            TokenRefresher.onBootUpRenewCompleted(null)
            TokenRefresher.cancelBootUpJob()
        }
    }
}
