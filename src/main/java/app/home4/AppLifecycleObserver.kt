/*
 * Runs the app's foreground and background work when the observed lifecycle starts and stops.
 * onStart launches an outage check, resets the BI session synchronously and marks defaultSettings
 * true. It also creates one CompletableDeferred that resetAuthProviders, the DelayedClearLambda
 * job and appForegroundCoroutine all receive, and reports two renewal statuses to listeners along
 * the way. onStop submits an End session when onStart has set appConfig, marks the flag false,
 * resets the session with false, stops token refresh and live chat, and cancels any outage jobs.
 * The outage and session steps sit in try blocks that log an exception and carry on.
 */
package app.home4

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.analytics2.BiEventLogger
import app.analytics2.SessionResetLambda
import app.auth.ConnectedDevicesHolder as DelayedClearLambda
import app.auth.TokenRefresher
import app.camera.SharedHelpers
import app.config2.ConfigManager
import app.config2.LoggerSetupLambda
import app.config2.OutageCheckLambda
import app.config2.OutageChecker
import app.entrypoint.EntryPointResolver
import app.livechat.LiveChatAgent
import app.network.OutageMonitor
import app.pendingauth.AppHelpers
import app.rating.RatingActionReporter
import com.google.android.gms.internal.mlkit_vision_barcode.g9_2
import com.pelvatix.homeapp.PlusHomeApp
import com.pelvatix.homeapp.common.view.BaseFragment
import com.pelvatix.vz_common_mw_lib.core.appForegroundCoroutine
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import com.pelvatix.vz_common_mw_lib.core.CoreServices
import com.pelvatix.vz_common_mw_lib.core.LogEventCoroutine
import com.pelvatix.vz_common_mw_lib.session.sso.SSORenewalStatus
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.launch

class AppLifecycleObserver(private val mApp: PlusHomeApp) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        val checker=OutageChecker
        try{
            val log=OutageChecker.secondLazy
            log.value.info("App foreground")
            // launch returns at once, so the outage check runs on the firstLazy scope while
            // onStart goes on.
            OutageChecker.firstLazy.value.launch(block = OutageCheckLambda())
        } catch (e: Exception) {
            OutageChecker.secondLazy.value.error(e.message?:"")
        }

        CoreServices.serviceLazy
        try{
            BiEventLogger.timers
            // runBlocking holds the calling thread until the session reset with true has finished,
            // so it completes before any token work below starts.
            runBlocking { SessionResetLambda(true)() }
        } catch (biEx: Exception) {
            CoreServices.getService().log("AppLifeCycle.onForeground BIEvent handleBISession error=" + biEx.message)
        }

        // This observer sets the flag true here and false in onStop.
        CoreServices.defaultSettings.set(true)
        // The same instance must reach resetAuthProviders, DelayedClearLambda and
        // appForegroundCoroutine, so it is created once before all three.
        val job=CompletableDeferred<Pair<String, Long>?>()
        SharedHelpers.resetAuthProviders(job)
        val bootUpJob = TokenRefresher
        // Listeners are notified twice, first with BootUpTokenRenewalStarted and then, after the
        // timeout job is launched, with TokenRenewalAppForegroundStarted.
        TokenRefresher.setRenewalStatus(SSORenewalStatus.BootUpTokenRenewalStarted)
        TokenRefresher.notifyStatusListeners(null)

        val delayedClearLambda = DelayedClearLambda(job, null)
        val job2 = EntryPointResolver.launch(TokenRefresher.scope, delayedClearLambda)
        // The launched job is kept on TokenRefresher as bootUpTimeoutJob.
        TokenRefresher.bootUpTimeoutJob = job2
        TokenRefresher.setRenewalStatus(SSORenewalStatus.TokenRenewalAppForegroundStarted)
        TokenRefresher.notifyStatusListeners(null)
        // Generic types are erased at runtime, so the cast to the Pair<*, *> form that
        // appForegroundCoroutine accepts does not fail.
        @Suppress("UNCHECKED_CAST")
        EntryPointResolver.launch(CoreServices.repositoryLazy.value as CoroutineScope) { appForegroundCoroutine(job as CompletableDeferred<Pair<*, *>?>) }

        RatingActionReporter.lazyValue

        g9_2.a(1)
        mApp.logger.info("appForegroundEvent called")
        mApp.settingsStore
        // A fresh AppHelpers is set on every start; onStop checks this field before submitting
        // "End".
        mApp.appConfig = AppHelpers()
        AppHelpers.submitSession("Start")
        // Visited screen names are reset for each foreground session.
        BaseFragment.visitedScreenNames.clear()
    }

    override fun onStop(owner: LifecycleOwner) {
        mApp.logger.info("appBackgroundEvent called")
        if (mApp.appConfig != null) {
            AppHelpers.submitSession("End")
        }
        CoreServices.defaultSettings.set(false)
        // One try covers these steps, so an exception skips the rest of the block, including the
        // token and chat stops, yet the outage cancellation below still runs.
        try {
            CoreServices.getService().info("App background")

            val logEventCoroutine = LogEventCoroutine(2, null)
            EntryPointResolver.launch(CoreServices.repositoryLazy.value as CoroutineScope, logEventCoroutine)

            BiEventLogger.timers
            val sessionResetLambda = SessionResetLambda(false)
            // Passing false here, where onStart passes true.
            runBlocking { sessionResetLambda() }

            TokenRefresher.stop(false)
            LiveChatAgent.stopChat(false)
        } catch (biEx2: Exception) {
            CoreServices.getService().log("AppLifeCycle.onBackground error=" + biEx2.message)
        }

        val checker = OutageChecker
        try {
            val log = OutageChecker.secondLazy
            log.value.info("App background")
            val outageJob = OutageChecker.outageJob
            // Each job is cancelled only when present, with a reason message passed to cancelJob.
            if (outageJob != null) {
                EntryPointResolver.cancelJob(outageJob, "App is in background.")
            }
            OutageMonitor.tag.info("cancelling outage check, app is in background")
            val monitorJob = OutageMonitor.job
            if (monitorJob != null) {
                EntryPointResolver.cancelJob(monitorJob, "App is in background")
            }
            val configManager = ConfigManager
            log.value.info("Splunk Enabled status: ERR: true, MTR: true ")

            // LoggerSetupLambda runs on the same firstLazy scope that onStart uses for the outage
            // check.
            OutageChecker.firstLazy.value.launch(block = LoggerSetupLambda())
        } catch (e: Exception) {
            OutageChecker.secondLazy.value.error(e.message ?: "")
        }
    }
}
