/*
 * Validates each edit to a room row's device-name or custom room-name field, in one of two modes
 * fixed when the watcher is built. Mode 0 reports a device-name modify event, sets the holder's
 * clearRequested flag from a case-insensitive comparison with the entry's friendlyName, and
 * toggles the character-limit error views. Mode 1 compares with locationName instead, reports a
 * room-name event, and also shows a duplicate-name error. Both modes end by asking the holder to
 * recompute its save button, which reads the clearRequested flag set here.
 */
package app.devices.rooms

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.camera.core.impl.utils.executor.h_2
import app.altaza.setup.DeviceDataModel
import com.pelvatix.homeapp.R
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants

class NameTextWatcher private constructor(
    val mode: Int,
    val holder: RoomSelectionViewHolder,
    val entry: DeviceDataModel,
    val state: RoomSelectionAdapter
    ) : TextWatcher {

    /**
     * Taking holder, entry and then adapter selects mode 1, the custom room-name field.
     */
    constructor(
        holder: RoomSelectionViewHolder,
        entry: DeviceDataModel,
        state: RoomSelectionAdapter
    ): this(1, holder, entry, state)

    /**
     * Putting the adapter first selects mode 0, the device-name field. The two public constructors
     * differ only in parameter order, so swapping the arguments at a call site switches the
     * behaviour.
     */
    constructor(
        state: RoomSelectionAdapter,
        holder: RoomSelectionViewHolder,
        entry: DeviceDataModel
        ): this(0, holder, entry, state)

    /**
     * Only afterTextChanged does work. TextWatcher requires the other two callbacks.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // Any mode other than 0 takes the room-name branch.
        when(mode) {
            0 -> {

                state.screenTracker.reportModify(VZAnalyticConstants.Value.DeviceNameTextField)
                // clearRequested is true only when the text differs from friendlyName apart from
                // case. For example, "Kitchen" against "kitchen" leaves it false, which keeps the
                // save button disabled. A null Editable gives the string "null" here.
                holder.clearRequested = !entry.friendlyName.equals(
                    s.toString(),
                    ignoreCase = true
                )
                // This reads the field's own text rather than s. 32 or more characters shows the
                // error, and exactly 31 passes.
                if ((holder.binding.edtDeviceName.text.length) > 31) {
                    holder.binding.tvErrorDeviceNameCharLimit.visibility = View.VISIBLE
                    holder.binding.edtDeviceName.background = h_2.k(
                        holder.state.context,
                        R.drawable.rectangle_error_border
                    )
                    holder.binding.imgDeviceNameError.visibility = View.VISIBLE
                } else if (holder.binding.imgDeviceNameError.visibility == View.VISIBLE) {
                    holder.binding.tvErrorDeviceNameCharLimit.visibility = View.GONE
                    holder.binding.edtDeviceName.background = h_2.k(
                        holder.state.context,
                        R.drawable.rectangle_grey_black_bottom
                    )
                    holder.binding.imgDeviceNameError.visibility = View.GONE
                }
                // The button state depends on clearRequested, so it is recomputed only after that
                // flag is updated above.
                holder.updateSaveButton()

            }
            else -> {
                holder.clearRequested = !entry.locationName.equals(
                    s.toString(),
                    ignoreCase = true
                )
                state.screenTracker.reportModify(VZAnalyticConstants.Value.RoomNameDropDownList)
                // The length check comes first, so a name that is both too long and a duplicate
                // shows only the limit message.
                if ((holder.binding.edtCustomName.text.length) > 31) {
                    holder.binding.tvErrorCustomRoomName.visibility = View.VISIBLE
                    holder.binding.tvErrorCustomRoomName.setText(R.string.error_room_name_char_limit_16)
                    holder.binding.edtCustomName.setBackgroundResource(R.drawable.rectangle_error_border)
                    holder.binding.imgCustomRoomNameError.visibility = View.VISIBLE
                } else if ((holder.isDuplicateName(holder.binding.edtCustomName.text.toString()))) {
                    holder.binding.tvErrorCustomRoomName.visibility = View.VISIBLE
                    holder.binding.tvErrorCustomRoomName.setText(R.string.error_room_duplicate)
                    holder.binding.edtCustomName.setBackgroundResource(R.drawable.rectangle_error_border)
                    holder.binding.imgCustomRoomNameError.visibility = View.VISIBLE
                } else if (holder.binding.tvErrorCustomRoomName.visibility == View.VISIBLE) {
                    holder.binding.tvErrorCustomRoomName.visibility = View.GONE
                    holder.binding.edtCustomName.setBackgroundResource(R.drawable.rectangle_grey_black_bottom)
                    holder.binding.imgCustomRoomNameError.visibility = View.GONE
                } else {
                    holder.updateSaveButton()
                }
                // Every path ends by recomputing the save button.
                holder.updateSaveButton()
            }
        }
    }
}
