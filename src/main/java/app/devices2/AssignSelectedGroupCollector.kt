/*
 * Dismisses an assign-devices bottom sheet and forwards the group picked in it to the connected
 * devices view model as a one-shot event.
 */
package app.devices2

import app.connecteddevices.ConnectedDevicesViewModel
import app.devices.BottomSheetGroupsAdapter
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.networkmanagament.devices.fragment.AssignDevicesBottomSheet
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.fragment.findNavController

internal class AssignSelectedGroupCollector(private val sheet: AssignDevicesBottomSheet) {
    // Closes the sheet and reports the first selected group, if any.
    suspend fun collect(scope: CoroutineScope) {
        sheet.findNavController().popBackStack()
        // The sheet is popped before its recycler view is read, and the adapter cast is unchecked;
        // with no selected item nothing is posted.
        val selected = (sheet.recyclerView.adapter as BottomSheetGroupsAdapter).items.find { it.isSelected }?.node
        if (selected != null) {
            (((sheet.connectedDevicesViewModel).value) as ConnectedDevicesViewModel).mutableEquipmentState.i(
                ConsumableEvent(AcknowledgeContinuation(selected))
            )
        }
    }
}
