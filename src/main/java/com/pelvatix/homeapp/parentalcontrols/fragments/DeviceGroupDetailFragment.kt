/*
 * Shows the details of one parental-control device group, whose id comes from the navigation
 * arguments. Each resume or refresh request calls loadDeviceGroup, which shows progress and asks
 * the view model for details. The selectedDetails observer then hides progress and fills in the
 * schedule days, the device list and the add/remove button, so each load is paired with that
 * observer. A pause result dismisses any dialog held in subscription and reloads.
 * getHeroAreaDescription builds the hero text for each state, and the companion helpers format the
 * first hour range as 12-hour text and test for active downtime.
 */
package com.pelvatix.homeapp.parentalcontrols.fragments

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import binding.DeviceGroupDetailBinding
import app.home.BaseActivity
import app.equipment.ui.ViewBindingFactory
import app.parentalcontrol2.ParentalControlViewModel
import app.parentalcontrols.ui.DeviceGroupDetailClickListener2
import com.google.android.gms.internal.mlkit_vision_barcode.w9_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.DateTimeUtils
import com.pelvatix.homeapp.common.utils.Utils.DeviceGroupDetailsHeroAreaState
import com.pelvatix.homeapp.common.view.BaseFragment
import com.pelvatix.homeapp.parentalcontrols.adapter.AssignedDevicesAdapter
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import com.pelvatix.vz_common_mw_lib.session.models.bootup.TimeZoneMap
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlDetailsResponse
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlSchedule
import parental.DeviceGroupArgs
import app.session2.SessionManager
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class DeviceGroupDetailFragment :
    BaseFragment<DeviceGroupDetailBinding>() {
    var refreshPending = false
    var isAdjustTime = false
    /**
     * Dialog that is dismissed and cleared both when a pause result arrives and when the view is
     * destroyed.
     */
    var subscription: Dialog? = null

    val viewModel: ParentalControlViewModel by viewModels()
    val args: DeviceGroupArgs by navArgs()

    /**
     * Nullable adapter given to the recycler view in bindContent and again in onResume; every use
     * goes through ?., so a null adapter skips list updates.
     */
    private val devicesAdapter: AssignedDevicesAdapter? by w9_2.k(this) { AssignedDevicesAdapter() }

    override fun getBindingInitializer(): (LayoutInflater) -> DeviceGroupDetailBinding = { ViewBindingFactory(26).invoke(it) as DeviceGroupDetailBinding }

    override fun getScreenName(): VZAnalyticConstants.ScreenName {
        return VZAnalyticConstants.ScreenName.DeviceGroupDetails
    }

    override fun bindContent(binding: DeviceGroupDetailBinding) {
        binding.deviceRecyclerview.adapter = devicesAdapter
        binding.learnMoreTextView.setOnClickListener {
            findNavController().navigateUp()
        }
        // Acts only when consume() returns a response; a null result leaves progress, schedule and
        // list untouched.
        viewModel.selectedDetails.observe(viewLifecycleOwner) { event ->
            event.consume()?.let { response ->
                hideProgress()
                showSchedule(response)
                devicesAdapter?.setData(response.devices)
                // The list is hidden when the group has no assigned devices.
                binding.deviceRecyclerview.isVisible = response.devices.isNotEmpty()
                // The listener is rebuilt for each new response, so a click always uses the latest
                // details.
                binding.addOrRemoveButton.setOnClickListener(DeviceGroupDetailClickListener2(1, this, response))
            }
        }
        viewModel.pauseResult.observe(viewLifecycleOwner) {
            // Clearing the reference after dismissing stops onDestroyView from dismissing the same
            // dialog again; the reload then shows the new pause state.
            subscription?.dismiss()
            subscription = null
            loadDeviceGroup()
        }
    }

    override fun createView(inflater: LayoutInflater, binding: DeviceGroupDetailBinding?): View? =
        binding?.rootView

    fun showSchedule(response: ParentalControlDetailsResponse) {
        // Only the first time segment's days are shown, so ["Mon", "Tue"] becomes "Mon, Tue"; with
        // no segment or null days the text keeps its previous value.
        response.schedule.timeSegments?.firstOrNull()?.daysOfTheWeek?.let { withBinding { deviceCard.typeText.text = it.joinToString(", ") } }
    }

    fun loadDeviceGroup() {
        showProgress(null)
        viewModel.loadDetails(args.id)
    }

    fun getHeroAreaDescription(
        state: DeviceGroupDetailsHeroAreaState,
        response: ParentalControlDetailsResponse
    ): String {
        val description = when (state) {
            DeviceGroupDetailsHeroAreaState.DOWNTIME_ACTIVE -> getString(state.descriptionRes)
            DeviceGroupDetailsHeroAreaState.NO_ASSIGNED_DEVICES,
            DeviceGroupDetailsHeroAreaState.PAUSED_UNTIL_UNPAUSE ->
                getString(state.descriptionRes, response.name)
            DeviceGroupDetailsHeroAreaState.PAUSED_WITH_TIME -> {
                // Both calendars use the app time zone, so the YEAR and DAY_OF_YEAR comparisons
                // below are made in the same zone.
                val pauseEnd = Calendar.getInstance()
                pauseEnd.timeZone = TimeZone.getTimeZone(DateTimeUtils.getTimeZone().zoneId)
                val now = Calendar.getInstance()
                now.timeZone = TimeZone.getTimeZone(DateTimeUtils.getTimeZone().zoneId)
                // unpauseAt is in seconds and is converted to milliseconds, so 90 becomes 90000.
                // A null value sets the calendar to epoch 0.
                pauseEnd.timeInMillis =
                    response.unpauseAt?.let { TimeUnit.SECONDS.toMillis(it) } ?: 0L
                val time = DateTimeUtils.formatTime(pauseEnd.timeInMillis)
                // Compare calendar days so that month and year boundaries count as "tomorrow"
                val endsOnLaterDay = pauseEnd.get(Calendar.YEAR) > now.get(Calendar.YEAR) ||
                    (pauseEnd.get(Calendar.YEAR) == now.get(Calendar.YEAR) &&
                        pauseEnd.get(Calendar.DAY_OF_YEAR) > now.get(Calendar.DAY_OF_YEAR))
                // A pause that ends at 00:30 on the next calendar day gives the "tomorrow" string,
                // while an end later today, or one already past, gives "today".
                val day = if (endsOnLaterDay) {
                    getString(R.string.unpause_tomorrow)
                } else {
                    getString(R.string.unpause_today)
                }
                getString(state.descriptionRes, time, day)
            }
            else -> {
                // Only devices whose status is exactly true count as online; false and null both
                // count as offline.
                val onlineCount = response.devices.filter { it.status == true }.size
                if (onlineCount == 0) {
                    // The learn-more link is hidden when no device is online and is not shown
                    // again by this method.
                    withBinding { learnMoreTextView.isVisible = false }
                    resources.getString(R.string.no_device_online)
                } else {
                    // onlineCount is passed twice: once to pick the plural form and once as a
                    // format argument, followed by the group name.
                    resources.getQuantityString(
                        R.plurals.device_group_details_hero_area_description_for_no_online,
                        onlineCount,
                        onlineCount,
                        response.name
                    )
                }
            }
        }
        return description
    }

    override fun onRefreshRequested() {
        loadDeviceGroup()
    }

    override fun onDestroyView() {
        // runCatching swallows any exception from dismissing, so super.onDestroyView still runs.
        runCatching {
            subscription?.dismiss()
            subscription = null
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        loadDeviceGroup()
        // The adapter is attached again on every resume, next to the reload started above.
        withBinding { deviceRecyclerview.adapter = devicesAdapter }
        (activity as BaseActivity).showBottomBar()
    }

    companion object {
        /**
         * Example: a range of 21:05 to 7:30 gives "9 : 05 PM - 7 : 30 AM" followed by the zone
         * abbreviation. Missing fields count as 0, and with no segment or hour range the result is
         * an empty string.
         */
        fun formatTimeRange(schedule: ParentalControlSchedule): String {
            var startHour: Int
            var startMin: Int
            var endHour: Int
            var endMin: Int
            var returnValue = ""
            schedule.timeSegments?.let {
                it.firstOrNull()?.let { timeSegment ->
                    val hourRanges = timeSegment.hourRanges
                    if (hourRanges != null && hourRanges.isNotEmpty()) {
                        startHour = hourRanges[0].startTimeHour ?: 0
                        startMin = hourRanges[0].startTimeMinute ?: 0
                        endHour = hourRanges[0].endTimeHour ?: 0
                        endMin = hourRanges[0].endTimeMinute ?: 0
                        // Hours below 12 are AM, and hours 0 and 12 display as "12", so 0:00 gives
                        // "12 AM".
                        val startAmPm = if (startHour < 12) " AM" else " PM"
                        var startTime =
                            if (startHour == 0 || startHour == 12) "12" else "${startHour % 12}"
                        startTime =
                            if (startMin > 9) "$startTime : $startMin" else if (startMin > 0) "$startTime : 0$startMin" else startTime
                        startTime += startAmPm
                        // The zone abbreviation comes from the current boot-up session, falls back
                        // to the EST entry, and is placed only after the end time.
                        val zoneName =
                            SessionManager.currentBootUp()?.timeZoneMap?.abbreviation
                                ?: TimeZoneMap.EST.abbreviation
                        val endAmPm =
                            if (endHour < 12) " AM" else " PM"
                        var endTime =
                            if (endHour == 0 || endHour == 12) "12" else "${endHour % 12}"
                        endTime =
                            if (endMin > 9) "$endTime : $endMin" else if (endMin > 0) "$endTime : 0$endMin" else endTime
                        endTime += endAmPm
                        val zoneTime = "$endTime $zoneName"
                        returnValue = "$startTime - $zoneTime"
                    }
                }
            }
            return returnValue
        }

        fun isDowntimeActive(
            response: ParentalControlDetailsResponse
        ): Boolean {
            // True only when the group is enabled and internetStatus is exactly "downtime".
            return response.enabled && response.internetStatus == "downtime"
        }
    }

    override fun getPageState(): ParentalControlViewModel {
        return viewModel
    }
}
