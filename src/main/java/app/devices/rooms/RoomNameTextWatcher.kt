/*
 * Checks a name field after each edit and shows an error message, a red border and an icon when
 * the text is too long or, for room names, already in use. Kind 1 watches the custom room name
 * field and kind 0 watches the device name field; the secondary constructor used picks the kind.
 * Each edit also sets clearRequested when the text differs from the saved name, reports the edit
 * to the screen tracker and refreshes the save button.
 */
package app.devices.rooms

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.camera.core.impl.utils.executor.h_2
import app.altaza.setup.DeviceDataModel
import com.pelvatix.homeapp.R
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants

class RoomNameTextWatcher(private val presenter: RoomSelectionAdapter,
                          private  val holder: PredefinedRoomViewHolder,
                          private val deviceRoom: DeviceDataModel,
                          private val kind: Int) : TextWatcher {

    /** Watches the device name field (kind 0). */
    constructor(presenter: RoomSelectionAdapter, holder: PredefinedRoomViewHolder, deviceRoom: DeviceDataModel) :
        this(presenter, holder, deviceRoom, 0)

    /** Watches the custom room name field (kind 1). */
    constructor(holder: PredefinedRoomViewHolder, deviceRoom: DeviceDataModel, presenter: RoomSelectionAdapter) :
        this(presenter, holder, deviceRoom, 1)

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // 1: custom room name field, 0: device name field
        when (kind) {
            1 -> {
            // Case is ignored, so changing "Kitchen" to "kitchen" leaves clearRequested false.
            holder.clearRequested = !deviceRoom.locationName.equals(s.toString(), true)
            presenter.screenTracker.reportModify(VZAnalyticConstants.Value.RoomNameDropDownList)
            val lengthOfText = (holder.binding.divider as EditText).text.length
            val icon = holder.binding.fiosIp
            val view = holder.binding.divider as EditText
            val charLimit = holder.binding.speedTestResultTitle
            // More than 31 characters is an error: 31 characters pass and 32 show the limit
            // message.
            if (lengthOfText > 31) {
                charLimit.visibility = View.VISIBLE
                charLimit.setText(R.string.error_room_name_char_limit_16)
                view.setBackgroundResource(R.drawable.rectangle_error_border)
                icon.visibility = View.VISIBLE
            } else {
                // The duplicate check only runs once the text is within the length limit.
                if (holder.isDuplicateName(view.text.toString())) {
                    charLimit.visibility = View.VISIBLE
                    charLimit.setText(R.string.error_room_duplicate)
                    view.setBackgroundResource(R.drawable.rectangle_error_border)
                    icon.visibility = View.VISIBLE
                } else {
                    // The error look is cleared only when the message is showing; when it is not,
                    // the save button is refreshed here and then refreshed again after this
                    // branch.
                    if (charLimit.visibility == View.VISIBLE) {
                        charLimit.visibility = View.GONE
                        view.setBackgroundResource(R.drawable.rectangle_grey_black_bottom)
                        icon.visibility = View.GONE
                    } else {
                        holder.updateSaveButton()
                    }
                }
            }
            holder.updateSaveButton()
        }
            0 -> {
                presenter.screenTracker.reportModify(VZAnalyticConstants.Value.DeviceNameTextField)

                // Case is ignored here too, so a change of case alone is not treated as a new
                // name.
                holder.clearRequested = !deviceRoom.friendlyName.equals(s.toString(), true)

                val lengthOfText = (holder.binding.dividerSpeed as EditText).text.length
                val state = holder.state
                val view = holder.binding.dividerSpeed as EditText
                val charLimit = holder.binding.speedTestTime
                val icon = holder.binding.location

                // Uses the same 31-character limit, but only makes the message visible without
                // setting its text, and device names get no duplicate check.
                if (lengthOfText > 31) {
                    charLimit.visibility = View.VISIBLE
                    view.background =  h_2.k(state.context, R.drawable.rectangle_error_border)
                    icon.visibility = View.VISIBLE
                } else {
                    // This field reads its error state from the icon's visibility, while the room
                    // name field reads it from the message's visibility.
                    if (icon.visibility == View.VISIBLE) {
                        charLimit.visibility = View.GONE
                        view.background =  h_2.k(state.context, R.drawable.rectangle_grey_black_bottom)
                        icon.visibility = View.GONE
                    }
                }
                holder.updateSaveButton()
            }
        }
    }
}
