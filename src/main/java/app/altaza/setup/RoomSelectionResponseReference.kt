/*
 * Handles room-selection server responses through a callable reference bound to the fragment.
 * Variant 0 handles a room-assignment result and any other variant handles device removal. The
 * superclass receives the fragment as its receiver, arity 1 for the single response argument, and
 * a handler name and signature. A save merges the returned rooms into the view model's device list
 * and redraws it. A removal either leaves for home when no devices remain, or refreshes the
 * adapter and the action button's state.
 */
package app.altaza.setup

import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.view.BaseFragment
import com.pelvatix.homeapp.altaza.setup.view.fragment.RoomSelectionFragment
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.AssignDeviceRoomData
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to RoomSelectionFragment's save (variant 0) or remove (variant 1) response handler.
class RoomSelectionResponseReference(val variant: Int, fragment: BaseFragment) : FunctionReferenceImpl(
    1,
    fragment,
    RoomSelectionFragment::class.java,
    if (variant != 1) "onSaveDeviceResponse" else "onRemoveDeviceResponse",
    if (variant != 1) "onSaveDeviceResponse(Lcom/pelvatix/vz_crsp_sdk_lib/altaza/model/response/AssignDeviceRoomData;)V"
    else "onRemoveDeviceResponse(Lcom/pelvatix/vz_crsp_sdk_lib/altaza/model/response/EnableDeviceResponse;)V",
    0
), (Any?) -> Any? {

    /**
     * The response is cast to the type its branch expects, so passing the other response type
     * throws ClassCastException. The result is always Unit.
     */
    override fun invoke(response: Any?): Any? {
        when (variant) {
            0 -> {
                val data = response as AssignDeviceRoomData
                val fragment = receiver as RoomSelectionFragment
                fragment.logger.debug("** ${fragment.logTag} : assigned room status Success!! : size: ${data.deviceRooms?.size} **")
                // Each device takes the first returned room whose MAC ID matches its own, ignoring
                // case, and devices with no match stay unchanged. For example, device aa:bb with
                // returned entry AA:BB takes that entry's room ID and name.
                val updatedDevices = fragment.viewModel.devices.mapIndexed { _, device ->
                    var item = device
                    val rooms = data.deviceRooms
                    if (rooms != null) {
                        val room = rooms.firstOrNull { it.macId.equals(device.macId, true) }
                        if (room != null) {
                            item = DeviceDataModel.withRoom(device, room.macId ?: device.macId, room.roomId, room.roomName)
                        }
                    }
                    item
                }
                fragment.hideProgress()
                // The list is cleared and refilled in place rather than replaced, so code holding
                // this same list instance sees the update.
                fragment.viewModel.devices.clear()
                fragment.viewModel.devices.addAll(updatedDevices)
                fragment.updateDeviceList(fragment.viewModel.devices)
            }
            else -> {
                val fragment = receiver as RoomSelectionFragment
                val size = fragment.viewModel.devices.size
                fragment.logger.debug("** ${fragment.logTag}: onRemoveDeviceResponse(): $size } **")
                // With no devices left after a removal there is nothing to assign, so the user
                // goes to HomeFragment instead of seeing a refreshed list.
                if (fragment.viewModel.devices.size == 0) {
                    ea_2.L(fragment, R.id.HomeFragment, null, null, 6)
                } else {
                    fragment.adapter?.updateItems(fragment.viewModel.displayItems, false)
                    // Checks again whether the action button should be enabled for the devices
                    // that remain.
                    fragment.withBinding(RoomSelectionResultLambda(fragment, 1))
                    fragment.hideProgress()
                }
            }
        }
        return Unit
    }
}
