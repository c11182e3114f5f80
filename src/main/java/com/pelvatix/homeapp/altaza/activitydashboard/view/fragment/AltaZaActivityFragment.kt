/*
 * Shows the activity-level screen and connects its buttons, options menu and accessibility
 * announcements to the view model and to navigation. On creation, a coroutine collects the view
 * model's heartbeat flow on the IO dispatcher for the life of the fragment. It records the last
 * heartbeat and refreshes notification status whenever the publisher is reported stale. Each
 * resume attaches five LiveData observers to the view's lifecycle and issues the loads, and each
 * stop asks the view model to clear its jobs. The observers pass results, tagged with logTag, to
 * the base-class handlers that render them.
 */
package com.pelvatix.homeapp.altaza.activitydashboard.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.altaza.ActivityLevelViewModel
import app.altaza.HeartbeatState as ActivityState
import awareness.DeviceEvent
import awareness.HomeAwarenessObservationDetails
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.R
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants.ScreenName
import app.altaza.callbacks.AltaZaActivityFragmentBase
import app.binding.FragmentAltaZaActivityBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Fragment class for the HA Activity Level screen.
 * This class is only responsible for handling the UI of the Activity Level screen,
 * and any logic related to business operations have been delegated to `ActivityLevelViewModel`.
 */
class AltaZaActivityFragment : AltaZaActivityFragmentBase<FragmentAltaZaActivityBinding>() {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Holds 0 until a HeartbeatTracker state reports a stale publisher, then the timestamp that
     * state carried; states that are not stale leave it unchanged.
     */
    var lastHeartbeat: Long = DEFAULT_FLAG.toLong()
    val viewModel: ActivityLevelViewModel by viewModels()
    var isMonitoring = true

    // Log Tag
    override val logTag = AltaZaActivityFragment::class.java.simpleName

    /** Screen Name for Analytics */
    override fun getScreenName(): ScreenName {
        return ScreenName.AltaZaActivity
    }

    /** Starts the heart beat monitor */
    private fun startHeartbeatMonitor() {
        logger.error("getActivityHeartBeat:: starting monitorHaActivityLevel job")
        // The job runs in lifecycleScope, so it is cancelled when the fragment is destroyed; the
        // completion handler below logs both a normal end and a cancellation.
        lifecycleScope.launch(Dispatchers.IO) {

                viewModel.monitorHeartbeat().collect { state ->
                    when (state) {
                        is ActivityState.HeartbeatTracker -> {
                            logger.error("getActivityHeartBeat:HeartbeatTracker.. lastHeartbeat = ${state.lastHeartbeat}, stalePublisher = ${state.isStalePublisher}")
                            // Only stale states act: the heartbeat time is saved and notification
                            // status is fetched again, while CountdownTimer states are only
                            // logged.
                            if (state.isStalePublisher) {
                                lastHeartbeat = state.lastHeartbeat
                                viewModel.fetchNotificationStatus()
                            }
                        }
                        is ActivityState.CountdownTimer -> {
                            logger.error("getActivityHeartBeat:CountdownTimer.. secondsUntilExpiration() = ${state.secondsUntilExpiration},  staleDurationSeconds() = ${state.staleDurationSeconds}")
                        }
                    }
                }
        }.apply {
            invokeOnCompletion { logger.error("monitorHaActivityLevel Heartbeat monitor job completed") }
        }
    }

    /** Navigates to Notifications Home Screen */
    override fun navigateToNotifications() {
        ea_2.L(this, R.id.notificationLogFragment, null, null, 6)
    }

    /**
     * Both this and getViewModelInstance report no page state and no view model instance to the
     * base class.
     */
    override fun getPageState(): Any? {
        return null
    }

    override fun getViewModelInstance(): Any? = null


    override fun announceAccessibilityText(binding: FragmentAltaZaActivityBinding) {
        binding.manageNotificationsButton.announceForAccessibility(resources.getString(R.string.manage_notifications))
        binding.subHeaderText.announceForAccessibility(resources.getString(R.string.learn_more_freq_questions))
    }

    override fun bindContent(binding: FragmentAltaZaActivityBinding) {
        // Progress is shown while the screen is set up; setHasOptionsMenu(true) is what lets
        // onOptionsItemSelected receive toolbar item clicks.
        showProgress(null)
        setHasOptionsMenu(true)

        binding.manageNotificationsButton.setOnClickListener {
            navigateToNotifications()
        }
        binding.subHeaderText.setOnClickListener {
            ea_2.L(this, R.id.sensorsFragment, null, null, 6)
        }
        binding.subHeaderText.setOnClickListener {
            ea_2.L(this, R.id.sensorsFragment, null, null, 6)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // One monitor is launched per fragment creation, so a recreated fragment starts a fresh
        // collector.
        startHeartbeatMonitor()
        super.onCreate(savedInstanceState)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the notification action is handled here; it shows a toast and returns true to
        // consume the click, and every other item falls through to the superclass.
        if (R.id.altaza_action_notification == item.itemId) {
            Toast.makeText(requireContext(), "Activity", Toast.LENGTH_LONG).show()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()

        // The observers are fields, so attaching the same instance again to the same
        // viewLifecycleOwner on a later resume is ignored by LiveData rather than adding a
        // duplicate; the five loads are still re-issued on every resume, refreshing the screen
        // whenever it returns.
        viewModel.liveActivity.observe(viewLifecycleOwner, statusObserver)
        viewModel.loadEnableDevices()
        viewModel.heartbeatState.observe(viewLifecycleOwner, heartbeatObserver)
        viewModel.fetchNotificationStatus()
        viewModel.activityHistory.observe(viewLifecycleOwner, activityObserver)
        viewModel.fetchMotionLog()
        viewModel.notifications.observe(viewLifecycleOwner, levelObserver)
        viewModel.fetchHaResponse()
        viewModel.status.observe(viewLifecycleOwner, alertObserver)


    }

    override fun onStop() {
        // Asks the view model to clear its jobs before the superclass handles the stop; the next
        // onResume issues the loads again.
        viewModel.clearJobs()
        super.onStop()
    }


    // Define a LiveDataObserver to handle LiveData updates
    private val alertObserver = Observer<DeviceEvent.ActivityStatus> { status ->
        handleStatus(status, logTag)
    }

    /**
     * Both alertObserver and statusObserver route to handleStatus; activity history goes to
     * handleTimeline, heartbeat state to handleArmDisarm and notifications to updateToolbar.
     */
    private val activityObserver = Observer<DeviceEvent<*>> { status ->
        handleTimeline(status, logTag)
    }

    /**
     * Inflates without a parent view; getBindingInitializer hands this same function to the base
     * class.
     */
    private val bindingFactory: (LayoutInflater) -> FragmentAltaZaActivityBinding =
        { FragmentAltaZaActivityBinding.inflate(it, null) }

    override fun getBindingInitializer(): (LayoutInflater) -> FragmentAltaZaActivityBinding {
        return bindingFactory
    }

    private val heartbeatObserver = Observer<DeviceEvent<*>> { status ->
        handleArmDisarm(status, logTag)
    }

    private val statusObserver = Observer<Any?> { status ->
        handleStatus(status, logTag)
    }

    private val levelObserver = Observer<DeviceEvent<HomeAwarenessObservationDetails>> { status ->
        updateToolbar(status, logTag)
    }

    override fun createView(inflater: LayoutInflater, binding: FragmentAltaZaActivityBinding?): View? {
        // Returns null when the base class passes no binding.
        return binding?.root
    }
}
