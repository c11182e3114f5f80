/*
 * One item-selected listener class serves three spinners, chosen by kind. Kind 0 is the
 * device-type spinner and kind 1 the location spinner of the device-details update dialog; any
 * other kind is a room spinner in a room-selection row. The untyped constructor arguments are cast
 * on each callback, so the objects passed in must match the kind or the cast throws. Each
 * selection updates the owner's stored choice and decides whether saving is allowed.
 */
package app.devices2

import android.view.View
import android.widget.AdapterView
import app.binding.DeviceDetailsUpdateDialogBinding as DeviceDetailsBinding
import app.binding.CustomRoomBinding as RoomSelectionFixedItemBinding
import app.devices.rooms.RoomSelectionAdapter
import app.devices.rooms.RoomSelectionViewHolder
import app.altaza.setup.DeviceDataModel
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.networkmanagament.devices.fragment.DeviceDetailsUpdateDialogFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants

/**
 * For kinds 0 and 1, target is the dialog binding, fragment is the dialog and extra is the current
 * string value. For other kinds they are the row view holder, the RoomSelectionAdapter and the
 * DeviceDataModel.
 */
class SpinnerSelectionListener(
    private val target: Any,
    private val fragment: Any,
    private val extra: Any,
    private val kind: Int
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
        when (kind) {
            0 -> {
                val directions = target as DeviceDetailsBinding
                val selectedItem = directions.deviceTypeSpinner.getSelectedItem().toString()
                (fragment as DeviceDetailsUpdateDialogFragment).selectedType = selectedItem
                // Save is enabled only when the chosen type differs from the current type passed
                // as extra.
                directions.saveBtn.isEnabled = !(extra as String).contentEquals(selectedItem)
            }
            1 -> {
                val directions = target as DeviceDetailsBinding
                val selectedItem = directions.locationTypeSpinner.getSelectedItem().toString()
                val fragment = fragment as DeviceDetailsUpdateDialogFragment
                fragment.selectedLocation = selectedItem
                val current = extra as String
                // Save stays disabled when the selection matches the current location, or when the
                // current location has length zero and Unspecified is chosen. For example, current
                // Kitchen with Office selected gives true.
                directions.saveBtn.isEnabled =
                    !(current.contentEquals(selectedItem) || current.length==0 && fragment.selectedLocation.contentEquals("Unspecified"))

                // Choosing the custom-location position reveals the custom field and its label and
                // disables save, overriding the result above.
                if (pos == fragment.CUSTOM_LOCATION) {
                    directions.edtCustomLocation.visibility = View.VISIBLE
                    directions.customLocationLabel.visibility = View.VISIBLE
                    directions.saveBtn.setEnabled(false)
                } else {
                    directions.customLocationLabel.visibility = View.GONE
                    directions.edtCustomLocation.visibility = View.GONE
                    directions.locationLimitError.visibility = View.GONE
                }
            }

            else -> {
                val directions = target as RoomSelectionViewHolder
                // A set active flag swallows exactly one selection: the flag is cleared and
                // nothing else happens.
                if (directions.active) {
                    directions.active = false
                    return
                }
                val fragment = fragment as RoomSelectionAdapter
                fragment.screenTracker.reportModify(
                    VZAnalyticConstants.Value.RoomNameDropDownList
                )
                val bindingList = directions.roomNames
                val device = extra as DeviceDataModel
                // The expected position is the device's current room within roomNames, or
                // predefinedRoomCount when that name is not listed. clearRequested then records
                // whether the user moved away from that position.
                var expectedIndex = fragment.predefinedRoomCount
                if (bindingList.contains(device.locationName)) {
                    expectedIndex = bindingList.indexOf(device.locationName)
                }
                if (expectedIndex == pos) {
                    directions.clearRequested = false
                } else {
                    directions.clearRequested = true

                }
                val adapter = directions.state
                CommonUtils.Companion.hideKeyboard(adapter.context, view!!)
                directions.updateCustomFieldVisibility()
                val predefinedRoomCount = adapter.predefinedRoomCount
                val bindingHolder: RoomSelectionFixedItemBinding =
                    directions.binding
                // Only positions past predefinedRoomCount are checked for duplicate names. With a
                // count of 5, position 6 is checked, while position 5 just resets the error text
                // and the border.
                if (pos > predefinedRoomCount) {
                    val spinnerItem = bindingHolder.spinner.getAdapter().getItem(pos)
                        as String
                    val isDuplicate =
                        directions.isDuplicateName(spinnerItem)
                    var showError: Boolean = isDuplicate
                    bindingHolder.tvErrorDuplicateRoomName.setVisibility(if (isDuplicate) View.VISIBLE else View.GONE)
                    if (showError) {
                        bindingHolder.spinner.setBackgroundResource(R.drawable.rectangle_error_border)
                    } else {
                        bindingHolder.spinner.setBackgroundResource(R.drawable.rectangle_grey_black_bottom)
                    }
                } else {
                    bindingHolder.tvErrorDuplicateRoomName.setVisibility(View.GONE)
                    bindingHolder.spinner.setBackgroundResource(R.drawable.rectangle_grey_black_bottom)
                }
                directions.updateSaveButton()
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        when (kind) {
            0, 1 -> {}

            else -> (target as RoomSelectionViewHolder).clearRequested = false
        }
    }
}
