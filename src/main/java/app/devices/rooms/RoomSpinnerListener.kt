package app.devices.rooms

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import app.altaza.setup.DeviceDataModel
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import kotlin.jvm.internal.Ref.IntRef

/**
 * Handles a room picked from the spinner. It stores the position in the shared IntRef, sets
 * clearRequested when the pick differs from the device's current room, and marks a custom entry as
 * an error when its name is already used. The first selection after the holder sets ready is
 * ignored and resets the flag, so the spinner's first selection is not counted as a user change.
 */
class RoomSpinnerListener(private val holder: PredefinedRoomViewHolder,
                          private val presenter: RoomSelectionAdapter,
                          private val position: IntRef,
                          private val deviceRoom: DeviceDataModel) : AdapterView.OnItemSelectedListener {


    override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        if (holder.ready) {
            holder.ready = false
        } else {
            presenter.screenTracker.reportModify(VZAnalyticConstants.Value.RoomNameDropDownList)
            this.position.element = position
            // The current room's index is its place among the predefined rooms, or
            // predefinedRoomCount for a custom name, so any other position counts as a change.
            val index = if (holder.predefinedRooms.contains(
                    deviceRoom.locationName)
            ) {holder.predefinedRooms.indexOf(deviceRoom.locationName)
            } else {
                presenter.predefinedRoomCount
            }

            holder.clearRequested = index != position
            val context = holder.state.context
            CommonUtils.hideKeyboard(context, view)
            holder.updateCustomFieldVisibility()

            // Positions up to predefinedRoomCount clear the error look without a name check; only
            // later positions are checked for duplicates by their spinner text.
            if (position <= holder.state.predefinedRoomCount) {
                holder.binding.troubleShoot.visibility = View.GONE
                (holder.binding.uploadIcon as Spinner).setBackgroundResource(R.drawable.rectangle_gray_border_rounded_corner_radius_4dp)
            } else {
                ((holder.binding.uploadIcon as Spinner).adapter.getItem(position) as String).let {
                    if (holder.isDuplicateName(it)) {
                        holder.binding.troubleShoot.visibility = View.VISIBLE
                        (holder.binding.uploadIcon as Spinner).setBackgroundResource(R.drawable.rectangle_error_border)
                    } else {
                        holder.binding.troubleShoot.visibility = View.GONE
                        (holder.binding.uploadIcon as Spinner).setBackgroundResource(R.drawable.rectangle_gray_border_rounded_corner_radius_4dp)
                    }
                }
            }
            holder.updateSaveButton()
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // No selection is treated as no change.
        holder.clearRequested = false
    }
    }
