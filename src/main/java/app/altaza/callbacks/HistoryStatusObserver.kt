/*
 * Observes lifecycle updates for the day-view history screen, and kind fixes the payload type
 * onChanged expects and how it reacts. Kind 0 reads the notification status and shows the silenced
 * banner when notifications are paused. Kind 1 builds the room list and spinner adapters from the
 * enabled devices. Kinds 2 and 3 consume one-shot events through HistoryBannerAction kinds 0 and
 * 2, and the default branch answers a Unit refresh with the resumed banner.
 */
package app.altaza.callbacks

import android.widget.ArrayAdapter
import androidx.lifecycle.Observer
import app.awareness.ViewBindingFactory
import logging.TaggedLogger
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.altaza.activitydashboard.view.fragment.HistoryCalenderDayViewFragment
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.HADevice
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.HAEnableDevices
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.NotificationStatusInfo

class HistoryStatusObserver(
    private val fragment: HistoryCalenderDayViewFragment,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(data: Any?) {
        when (kind) {
            0 -> {
                val statusData = data as NotificationStatusInfo
                (fragment.logger as TaggedLogger).error("** ${fragment.TAG}: Notifications status is ${statusData.notification} **")
                // Only the exact string "PAUSED" triggers the silenced banner, and any other
                // status leaves the banner unchanged.
                if (statusData.notification == "PAUSED") {
                    fragment.withBinding(HistoryBannerAction(fragment, 4))
                }
            }
            1 -> {
                val response = data as HAEnableDevices
                (fragment.logger as TaggedLogger).error("** ${fragment.TAG}: roomsObserver() **")
                fragment.withBinding(ViewBindingFactory(3))
                var selectedRoom = "All Rooms"
                val roomsList = mutableListOf<String>()
                // "All Rooms" is always the first entry, followed by each device's non-empty
                // locationName. Duplicate names are kept, and indexOf then matches the first one.
                roomsList.add(selectedRoom)
                val devices: List<HADevice> = response.devices
                for (device in devices) {
                    if (device.locationName.isNotEmpty()) {
                        roomsList.add(device.locationName)
                    }
                }
                // Falls back to "All Rooms" when the previous selection is not in the list
                try {
                    // For an unknown name indexOf returns -1, and the resulting
                    // IndexOutOfBoundsException is what leaves selectedRoom at its default.
                    selectedRoom = roomsList[roomsList.indexOf(fragment.roomName)]
                } catch (e: Exception) {
                }
                // The fragment's roomName is overwritten with the resolved value before the
                // adapters are built.
                fragment.roomName = selectedRoom
                println("** ${fragment.TAG}: roomsObserver(): selectedRoom: $selectedRoom")
                (fragment.logger as TaggedLogger).error("** configureViews() : ${fragment.period} **")
                val periodAdapter = ArrayAdapter(
                    fragment.requireContext(),
                    android.R.layout.simple_spinner_dropdown_item,
                    fragment.viewTypes
                )
                val roomAdapter = ArrayAdapter(
                    fragment.requireContext(),
                    R.layout.spinner_item_layout,
                    roomsList
                )
                fragment.withBinding(
                    FragmentBindingAction(
                        0,
                        fragment,
                        periodAdapter,
                        roomAdapter,
                        roomsList
                    )
                )
            }
            2 -> {
                val event = data as ConsumableEvent<*>
                // The event's content goes to HistoryBannerAction kind 0, which casts it to
                // GetActivityHistory and forwards the fetched history.
                event.consumeWith(HistoryBannerAction(fragment, 0))
            }
            3 -> {
                val event = data as ConsumableEvent<*>
                event.consumeWith(HistoryBannerAction(fragment, 2))
            }
            else -> {
                val refresh = data as Unit
                fragment.withBinding(HistoryBannerAction(fragment, 1))
            }
        }
    }
}
