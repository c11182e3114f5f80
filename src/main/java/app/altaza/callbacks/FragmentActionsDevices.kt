package app.altaza.callbacks

import androidx.recyclerview.widget.LinearLayoutManager
import app.altaza.setup.DeviceDataModel
import app.awareness.FragmentActionClickListener
import app.binding.DeviceListBinding
import app.binding.LedBrightnessBinding
import app.binding2.DeviceListClickListener
import app.binding2.DispatchClickListener
import app.dashboard.callbacks.ViewUpdateHandler
import com.pelvatix.homeapp.altaza.settings.view.fragment.SettingsDeviceListFragment
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.LedBrightnessFragment
import com.pelvatix.vz_crsp_sdk_lib.equipment.utils.LEDBrightnessStatusValues
import com.pelvatix.vz_crsp_sdk_lib.model.LedStatus

/**
 * The settings device list gets its devices (the observer has hidden the progress): they fill the
 * list, without activity levels until the live activity arrives, and the add device button (which
 * leaves out the devices already added) and the FAQ link open the supported devices.
 */
internal fun showDeviceRooms(binding: DeviceListBinding, fragment: SettingsDeviceListFragment, deviceRooms: ArrayList<DeviceDataModel>) {
    binding.listView.layoutManager = LinearLayoutManager(fragment.requireContext())
    binding.listView.adapter = fragment.roomAdapter
    fragment.submitRooms(deviceRooms, null)
    binding.actionButton.setOnClickListener(DeviceListClickListener(fragment, 1))
    binding.titleText.setOnClickListener(DeviceListClickListener(fragment, 0))
}

/**
 * The LED brightness screen gets the router's LED status: the choice of its dimming pattern is
 * checked, with saving off until another choice is checked (each check is announced again), and
 * save and cancel act.
 */
internal fun showLedStatus(binding: LedBrightnessBinding, fragment: LedBrightnessFragment, ledStatus: LedStatus) {
    binding.radioLEDBrightness.setOnCheckedChangeListener { _, checkedId ->
        ViewUpdateHandler(checkedId, 2, ledStatus)(binding)
        listOf(binding.radioBtn0, binding.radioBtn50, binding.radioBtn100).forEach(fragment::announceRadioButton)
    }
    when (ledStatus.dimmingPattern) {
        LEDBrightnessStatusValues.ON.value -> binding.radioBtn100
        LEDBrightnessStatusValues.DIM.value -> binding.radioBtn50
        LEDBrightnessStatusValues.OFF.value -> binding.radioBtn0
        else -> null
    }?.isChecked = true
    binding.btnSave.isEnabled = false
    binding.btnSave.setOnClickListener(DispatchClickListener(16, fragment, binding))
    binding.btnCancel.setOnClickListener(FragmentActionClickListener(18, fragment))
}
