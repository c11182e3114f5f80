package com.pelvatix.homeapp.altaza.activitydashboard.view.fragment

import android.widget.ArrayAdapter
import app.altaza.callbacks.DateSpinnerListener
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.GetActivityHistory
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.HAEnableDevices
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.NotificationStatusInfo
import kotlin.jvm.internal.Ref

// How the room history screen shows what its view model reports.

/** Loads the selected room's activity for the selected period. */
fun HistoryCalenderDayViewFragment.loadHistory(tag: String) {
    logger.error("** $tag: loadHistory(): period: $period, room: $roomName **")
    setLoading(true)
    loadActivityForSelectedPeriod()
}

fun HistoryCalenderDayViewFragment.handleStatus(status: Any?, tag: String) {
    val info = status as? NotificationStatusInfo ?: return
    logger.error("** $tag: notification status: ${info.notification} **")
}

/**
 * The rooms of the enabled devices, after "All Rooms", fill the room selector; a room picked there
 * reloads the history (the selection the spinner reports as it lays out is skipped).
 */
fun HistoryCalenderDayViewFragment.handleRooms(devices: Any?, tag: String) {
    val enabled = devices as? HAEnableDevices ?: return
    val rooms = listOf("All Rooms") + enabled.devices.map { it.locationName }.distinct()
    logger.error("** $tag: rooms: $rooms **")
    withBinding {
        roomSpinner.adapter = ArrayAdapter(roomSpinner.context, android.R.layout.simple_spinner_dropdown_item, rooms)
        roomSpinner.setSelection(rooms.indexOf(roomName).coerceAtLeast(0))
        roomSpinner.onItemSelectedListener = DateSpinnerListener(this@handleRooms, Ref.BooleanRef().apply { element = true }, rooms)
    }
}

/** The history of the selected room (or of the first room) goes to the chart. */
fun HistoryCalenderDayViewFragment.handleActivity(event: Any?, tag: String) {
    @Suppress("UNCHECKED_CAST")
    val history = (event as? ConsumableEvent<GetActivityHistory>)?.getContentIfNotHandled() ?: return
    val list = history.historyList.orEmpty()
    val data = list.firstOrNull { it.locationName == roomName } ?: list.firstOrNull()
    logger.error("** $tag: history of ${data?.locationName} **")
    setLoading(false)
    hideProgress()
    withBinding {
        if (data == null) haHistoryChart.reset() else haHistoryChart.setData(data.activityLevels)
    }
}

fun HistoryCalenderDayViewFragment.handleSchedule(schedules: Any?, tag: String) {
    logger.error("** $tag: schedules: $schedules **")
}

/** A failed load: the loading indicators go away. */
fun HistoryCalenderDayViewFragment.handleError(value: Any?, tag: String) {
    logger.error("** $tag: load finished without data **")
    setLoading(false)
    hideProgress()
}
