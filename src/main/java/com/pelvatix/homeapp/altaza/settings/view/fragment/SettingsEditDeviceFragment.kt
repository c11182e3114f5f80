/*
 * Lets the user rename a device and pick its room from a spinner that lists the predefined rooms
 * followed by one custom-room entry. Binding fills the name from the navigation arguments, builds
 * the spinner, picks its starting row and attaches text watchers and click listeners. customIndex
 * marks the custom row and is shared by updateCustomNameVisibility and getSelectedRoomName.
 * Because bindContent sets it from the resource array, those two methods give correct results only
 * after binding. The custom-name field and its label are shown only while the custom row is
 * selected.
 */
package com.pelvatix.homeapp.altaza.settings.view.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import androidx.camera.camera2.internal.e0_2
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.android.material.textfield.i_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.CommonUtils as AppUtils2
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import app.binding.EditDeviceBinding
import app.notification.settings.SettingsLiveDataViewModel
import app.dashboard.callbacks.SpinnerSelectionListener
import app.binding2.SettingsEditDeviceFragmentBase
import app.binding2.SettingsEditDeviceFragmentArgs
import app.binding2.EditDeviceTextWatcher
import app.binding2.EditDeviceClickListener
import app.binding2.EditDeviceBindingAction

class SettingsEditDeviceFragment : SettingsEditDeviceFragmentBase<EditDeviceBinding>() {

    override fun getBindingInitializer(): (LayoutInflater) -> EditDeviceBinding {
        return EditDeviceBinding::inflate
    }

    override fun getScreenName(): VZAnalyticConstants.ScreenName {
        return VZAnalyticConstants.ScreenName.AltaZaSettingEditDevice
    }

    val maxNameLength = 15
    val deviceArgs: SettingsEditDeviceFragmentArgs by navArgs()
    /**
     * Holds 1 until bindContent replaces it with the count of predefined rooms.
     */
    var customIndex = 1
    val deviceViewModel: SettingsLiveDataViewModel by viewModels()
    val fragmentObserver = e0_2(7, this)

    override fun getPageState(): Any? {
        return deviceViewModel
    }

    override fun bindContent(binding: EditDeviceBinding) {

        AppUtils2.launchInLifecycle(deviceViewModel) { deviceViewModel.loadEnabledDevices() }
        // A null device name leaves the field empty.
        binding.edtDeviceName.setText(deviceArgs.deviceName ?: "")
        binding.edtDeviceName.addTextChangedListener(
            EditDeviceTextWatcher(this, binding, 0)
        )
        // Predefined room list
        val predefinedRooms = resources.getStringArray(R.array.predefined_room_list)
        // customIndex is the custom room row, added one past the last predefined room.
        customIndex = predefinedRooms.size
        // With four predefined rooms, rows 0 to 3 hold them and row 4 holds the custom text, which
        // matches customIndex = 4.
        val spinnerAdapter =
            ArrayAdapter(requireContext(), R.layout.spinner_item_layout,
                predefinedRooms + getString(R.string.custom_location_text))

        binding.spinner.apply {
            adapter = spinnerAdapter
            val currentRoomName = deviceArgs.roomName
            // Determine the index based on the current room name
            setSelection(
                if (!currentRoomName.isNullOrEmpty()) {
                    if (predefinedRooms.contains(deviceArgs.roomName)) {
                        predefinedRooms.indexOf(deviceArgs.roomName)
                    } else {
                        customIndex
                    }
                } else {
                    ROOM_SPINNER_DEFAULT_FLAG
                }
            )
            // Handle spinner item selection
            onItemSelectedListener = SpinnerSelectionListener(1, this@SettingsEditDeviceFragment, binding)
            setOnTouchListener(i_2(1, this@SettingsEditDeviceFragment))
        }
        // Called once here so the visibility already matches the starting selection.
        updateCustomNameVisibility(binding)
        binding.edtCustomName.addTextChangedListener(
            EditDeviceTextWatcher(this, binding, 1)
        )
        withBinding(EditDeviceBindingAction(this, 1))

        binding.btnSave.setOnClickListener(EditDeviceClickListener(this, 0))
        binding.btnRemoveDevice.setOnClickListener(EditDeviceClickListener(this, 1))
        binding.root.setOnClickListener(EditDeviceClickListener(this, 2))
        initializeComponentContext()
    }

    /**
     * Both the label and the field follow whether the custom row is selected. On showing them, the
     * field is refilled with the argument's room name when that name is not predefined, which
     * replaces any text already typed. On hiding them, the error text and icon are hidden and the
     * field's background is reset.
     */
    fun updateCustomNameVisibility(binding: EditDeviceBinding) {
        binding.tvCustomNameLabel.visibility =
            if (binding.spinner.selectedItemPosition == customIndex) View.VISIBLE else View.GONE
        binding.edtCustomName.visibility = binding.tvCustomNameLabel.visibility
        if (binding.edtCustomName.visibility == View.VISIBLE) {
            val rooms =
                resources.getStringArray(R.array.predefined_room_list)
            if (!rooms.contains(deviceArgs.roomName)) {
                binding.edtCustomName.setText(deviceArgs.roomName)
            }
        } else {
            binding.tvErrorCustomRoomName.visibility = View.GONE
            binding.edtCustomName.setBackgroundResource(R.drawable.rectangle_grey_black_bottom)
            binding.imgCustomRoomNameError.visibility = View.GONE
        }
    }

    /**
     * Returns null when there is no binding; at customIndex the typed text is
     * returned as is, possibly empty.
     */
    fun getSelectedRoomName(): String? {
        return withBinding(null)?.let {
            val selectedIndex = it.spinner.selectedItemPosition
            if (selectedIndex == customIndex) {
                // If custom name is selected, return the value of the custom name field
                it.edtCustomName.text.toString()
            } else {
                // Otherwise, return the predefined room name
                it.spinner.adapter.getItem(selectedIndex) as String
            }
        }
    }

    /**
     * Checks if the provided room name is one of the predefined rooms.
     */
    fun isPredefinedRoom(roomName: String?): Boolean {
        // A null room name returns false; matching here is case-sensitive.
        if (roomName == null) return false
        // The array is read from resources again on every call.
        val predefinedRooms = resources.getStringArray(R.array.predefined_room_list)
        return predefinedRooms.contains(roomName)
    }

    override fun isToolbarVisible(): Boolean {
        return false
    }

    override fun createView(inflater: LayoutInflater, binding: EditDeviceBinding?): View? {
        // A null binding yields no view.
        return binding?.root
    }

    companion object {
        /**
         * Row 0, the first predefined room, is selected when no room name is given.
         */
        const val ROOM_SPINNER_DEFAULT_FLAG = 0
    }
}
