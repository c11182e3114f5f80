/*
 * Implements three unrelated callbacks, each reading _target and extra as a different pair of
 * types. One is a fragment-result listener for the restart-router confirmation, one is a
 * review-completion hook that uploads a log and ends the screen's analytics, and one is a
 * fetch-completion hook that records the outcome in a preferences store. Invoking a callback on an
 * instance built for another one throws ClassCastException at the first cast. Nothing is stored in
 * this object; effects go to the fragment and its binding, analytics or the shared status store.
 */
package app.callbacks

import analytics.ScreenActionTracker
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentResultListener
import app.analytics.screen.ScreenTracker
import app.binding.RestartRouterBinding
import app.config.ThrottledException
import app.dashboard.callbacks.BindingLambda
import app.exception.Describable
import app.exception.TaskCallback
import app.home.BaseActivity
import app.home.ConnectionCheckLambda
import com.google.android.gms.tasks.Task
import com.google.crypto.tink.shaded.protobuf.x0_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.RestartRouterFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import com.pelvatix.vz_common_mw_lib.logger.event.Log
import com.pelvatix.vz_common_mw_lib.logger.event.LogEventType
import com.pelvatix.vz_common_mw_lib.logger.event.LogUploader
import java.util.Date
import logging.TaggedLogger
import androidx.navigation.fragment.findNavController

class DelegatingCallback(
    @JvmField val _target: Any,
    @JvmField val extra: Any
) : Describable, TaskCallback, FragmentResultListener {
    override fun onFragmentResult(
        requestKey: String,
        result: Bundle
    ) {
        val fragment = _target as RestartRouterFragment
        val binding = extra as RestartRouterBinding

        // Only an "action" value of "positive" proceeds; any other or missing value leaves the
        // screen unchanged.
        if (result.getString("action") == "positive") {
            // The restart time is recorded first, so it marks the moment the user confirmed.
            fragment.restartRequestedAt = System.currentTimeMillis()
            val restartRouter =
                VZAnalyticConstants.ScreenName.ConfirmationRestartRouter.value()
            ScreenActionTracker(restartRouter, "Screen").reportClick(VZAnalyticConstants.Value.ContinueButton)
            val logger = fragment.getLogger()
            val message = x0_2.i(StringBuilder("date in init ui of restart router fragment: "), fragment.fetchDate, ";")
            (logger as TaggedLogger).error(message)
            fragment.setResetOrRebootRouter(true)
            val routerViewModel = fragment.getRouterViewModel()
            // Starts the connection check through the router view model, then stops the
            // RestartRouter performance timer.
            CommonUtils.launchInLifecycle(routerViewModel, ConnectionCheckLambda(routerViewModel, null))
            (fragment.getPerformanceTimer() as ScreenActionTracker).stopPerformanceTimer(VZAnalyticConstants.PerformanceDuration.RestartRouter)

            binding.restartTimeText.setText(fragment.getString(R.string.router_restart_time_text))

            val notifyText = fragment.getString(R.string.router_notify_text)
            val notifyView: TextView = binding.notifyMessage

            notifyView.setText(notifyText)
            notifyView.setVisibility(View.VISIBLE)

            // The destination label and the button text use the same formatted restart string, so
            // the title matches the button.
            fragment.findNavController().currentDestination?.label =
                fragment.getString(R.string.router_restart_text, CommonUtils.getDeviceTypeLabel(false))

            // A disabled button cannot be clicked again while the restart runs; it is tinted
            // cool_gray_3 as the progress and status views appear.
            binding.restartButton.isEnabled = false
            binding.restartButton.getBackground()?.setTint(fragment.getResources().getColor(R.color.cool_gray_3, null))
            binding.restartProgress.setVisibility(View.VISIBLE)
            binding.restartStatus.setVisibility(View.VISIBLE)
            binding.restartButton.text = fragment.getString(R.string.router_restart_text, CommonUtils.getDeviceTypeLabel(false))
        }
    }

    override fun onReviewComplete(task: Task<*>) {
        val activity = _target as BaseActivity
        val metricMonitor = extra as ScreenTracker
        activity.logger.error("Review completed")
        // BindingLambda(24) fills the MTR log's properties before the log is submitted.
        val props = BindingLambda(24)
        val log = Log(LogEventType.MTR)
        props.invoke(log.properties)
        LogUploader.submit(log)
        // The copied action keeps the same screen but is sent as ScreenFinished with an empty
        // value.
        val action = (metricMonitor.getAnalytics() as ScreenActionTracker).getUserAction().copyWithSameScreen()
        action.setAction(VZAnalyticConstants.Action.ScreenFinished.value())
        action.value = ""
        ScreenActionTracker.sendUserAction(action)
    }

    // Stores the fetch outcome: -1 on success (with the fetch time), 2 when throttled, 1 on other failures.
    override fun onFetchComplete(task: Task<*>): Any {
        val handler = _target as DeviceActionListener
        val snapshot = extra as Date
        if (task.k()) {
            val store = handler.statusStore
            // Each write holds store.lock so updates to the status keys do not interleave. apply
            // commits the change asynchronously.
            synchronized(store.lock) {
                store.preferences.edit()
                    .putInt("last_fetch_status", -1)
                    .putLong("last_fetch_time_in_millis", snapshot.time)
                    .apply()
            }
        } else {
            val exception = task.h()
            // A failed task whose exception is null writes nothing, so the previously stored
            // status stays in place.
            if (exception != null) {
                if (exception is ThrottledException) {
                    val store = handler.statusStore
                    synchronized(store.lock) {
                        store.preferences.edit().putInt("last_fetch_status", 2).apply()
                    }
                } else {
                    val store = handler.statusStore
                    synchronized(store.lock) {
                        store.preferences.edit().putInt("last_fetch_status", 1).apply()
                    }
                }
            }
        }
        return task
    }
}
