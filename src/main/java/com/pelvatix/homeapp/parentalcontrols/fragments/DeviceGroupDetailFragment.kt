package com.pelvatix.homeapp.parentalcontrols.fragments

import adapters.DeviceGroupDetailsDeviceAdapter
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.home.BaseActivity
import app.binding.ButtonListBinding
import com.google.android.gms.internal.mlkit_vision_barcode.w9_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.DateTimeUtils
import com.pelvatix.homeapp.common.utils.Utils.DeviceGroupDetailsHeroAreaState
import com.pelvatix.homeapp.common.view.BaseFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import com.pelvatix.vz_common_mw_lib.session.models.bootup.TimeZoneMap
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlDetailsResponse
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlSchedule
import extensions.currentBootUp
import parental.DeviceGroupArgs
import parental.DeviceGroupSubscription
import app.session2.SessionManager
import viewmodels.DeviceGroupViewModel
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class DeviceGroupDetailFragment :
    BaseFragment<ButtonListBinding>() {
    var refreshPending = false
    var subscription: DeviceGroupSubscription? = null

    val viewModel: DeviceGroupViewModel by viewModels()
    val args: DeviceGroupArgs by navArgs()

    private val devicesAdapter by w9_2.k(this) { DeviceGroupDetailsDeviceAdapter() }

    override fun getBindingInitializer(): (LayoutInflater) -> ButtonListBinding = ButtonListBinding::inflate

    override fun getScreenName(): VZAnalyticConstants.ScreenName {
        return VZAnalyticConstants.ScreenName.DeviceGroupDetails
    }

    override fun bindContent(binding: ButtonListBinding) {
        binding.recyclerView.adapter = devicesAdapter
        binding.captionView.setOnClickListener {
            findNavController().navigateUp()
        }
        viewModel.devicesData.observe(viewLifecycleOwner) { response ->
            showSchedule(response)
        }
        // A state change dismisses and clears any open subscription before reloading, so at most
        // one subscription stays open when the reload starts.
        viewModel.stateData.observe(viewLifecycleOwner) {
            subscription?.dismiss()
            subscription = null
            loadDeviceGroup()
        }
        viewModel.headerData.observe(viewLifecycleOwner) { response ->
            binding.recyclerView.isVisible = response.devices.isNotEmpty()
        }
    }

    override fun createView(inflater: LayoutInflater, binding: ButtonListBinding?): View? =
        binding?.rootLayout

    fun showSchedule(response: ParentalControlDetailsResponse) {
        // Only the first time segment's days are shown. Null segments, a null first segment or
        // null days leave the schedule view untouched.
        response.schedule.timeSegments?.get(0)?.daysOfTheWeek?.let { withBinding { binding, _ -> binding.scheduleView.showSchedule(it) } }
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
                val pauseEnd = Calendar.getInstance()
                pauseEnd.timeZone = TimeZone.getTimeZone(DateTimeUtils.getTimeZone().zoneId)
                val now = Calendar.getInstance()
                now.timeZone = TimeZone.getTimeZone(DateTimeUtils.getTimeZone().zoneId)
                // pausedUntil is in seconds and is converted to milliseconds, so 90 becomes 90000.
                // A null value sets the calendar to epoch 0.
                pauseEnd.timeInMillis =
                    response.pausedUntil?.let { TimeUnit.SECONDS.toMillis(it) } ?: 0L
                val time = DateTimeUtils.formatTime(pauseEnd.timeInMillis)
                // Compare calendar days so that month and year boundaries count as "tomorrow"
                val endsOnLaterDay = pauseEnd.get(Calendar.YEAR) > now.get(Calendar.YEAR) ||
                    (pauseEnd.get(Calendar.YEAR) == now.get(Calendar.YEAR) &&
                        pauseEnd.get(Calendar.DAY_OF_YEAR) > now.get(Calendar.DAY_OF_YEAR))
                val day = if (endsOnLaterDay) {
                    getString(R.string.unpause_tomorrow)
                } else {
                    getString(R.string.unpause_today)
                }
                getString(state.descriptionRes, time, day)
            }
            else -> {
                // Devices whose online flag is null count as offline.
                val onlineCount = response.devices.filter { it.online == true }.size
                if (onlineCount == 0) {
                    // With no devices online, the caption is hidden as a side effect of building
                    // this text.
                    withBinding { binding, _ -> binding.captionView.isVisible = false }
                    resources.getString(R.string.no_device_online)
                } else {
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
        refreshContent()
    }

    override fun onDestroyView() {
        // dismiss failures are swallowed so that super.onDestroyView always runs.
        runCatching {
            subscription?.dismiss()
            subscription = null
        }
        super.onDestroyView()
    }

    /**
     * Details reload on every resume, not only on first view creation.
     */
    override fun onResume() {
        super.onResume()
        loadDeviceGroup()
        withBinding { binding, _ ->
            binding.recyclerView.adapter = devicesAdapter
        }
        (activity as BaseActivity).showBottomBar()
    }

    companion object {
        /**
         * Only the first hour range of the first time segment is formatted. It returns "" when
         * segments are null, the first segment is null, or it has no hour ranges. For example,
         * 0:05 to 13:30 gives "12 : 05 AM - 1 : 30 PM" followed by the zone abbreviation.
         */
        fun formatTimeRange(schedule: ParentalControlSchedule): String {
            var startHour: Int
            var startMin: Int
            var endHour: Int
            var endMin: Int
            var returnValue = ""
            schedule.timeSegments?.let {
                it[0]?.let { timeSegment ->
                    val hourRanges = timeSegment.hourRanges
                    if (hourRanges != null && hourRanges.isNotEmpty()) {
                        startHour = hourRanges[0].startTimeHour ?: 0
                        startMin = hourRanges[0].startTimeMinute ?: 0
                        endHour = hourRanges[0].endTimeHour ?: 0
                        endMin = hourRanges[0].endTimeMinute ?: 0
                        val startAmPm = if (startHour < 12) " AM" else " PM"
                        // Hours 0 and 12 both print as "12", and other hours use the 12-hour
                        // value, so 13 becomes "1".
                        var startTime =
                            if (startHour == 0 || startHour == 12) "12" else "${startHour % 12}"
                        // Minutes of zero are dropped, so 9:00 prints "9". Minutes 1–9 get a
                        // leading zero, so 7:05 prints "7 : 05".
                        startTime =
                            if (startMin > 9) "$startTime : $startMin" else if (startMin > 0) "$startTime : 0$startMin" else startTime
                        startTime += startAmPm
                        // The zone comes from the current boot-up data, falling back to the EST
                        // abbreviation when none is available.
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
            // Both must hold: the group is enabled and the status equals "downtime" exactly.
            return response.enabled && response.internetStatus == "downtime"
        }
    }

    override fun getPageState():  DeviceGroupViewModel {
        return viewModel
    }
}
