package app.altaza.callbacks

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import app.altaza.setup.DeviceDataModel
import app.binding.AddPhoneNumberBinding
import app.binding.AltaZaMainBinding
import app.binding.DeviceListBinding
import app.binding.LedBrightnessBinding
import app.binding.ListSectionBinding
import app.binding.NotificationLandingBinding
import app.binding.NotificationSchedulesBinding
import app.binding.RoomSelectionBinding
import app.binding.SaveRouterSettingsBinding
import app.binding.SupportedDevicesBinding
import com.pelvatix.homeapp.altaza.settings.notification.NotificationLandingFragment
import com.pelvatix.homeapp.altaza.settings.notification.NotificationSchedulesFragment
import com.pelvatix.homeapp.altaza.settings.view.fragment.AddPhoneNumberFragment
import com.pelvatix.homeapp.altaza.settings.view.fragment.SettingsDeviceListFragment
import com.pelvatix.homeapp.altaza.setup.view.fragment.RoomSelectionFragment
import com.pelvatix.homeapp.altaza.setup.view.fragment.SupportedDevicesFragment
import com.pelvatix.homeapp.altaza.setup.view.fragment.TutorialFragment
import com.pelvatix.homeapp.networkmanagament.devices.fragment.ConnectedDevicesFragment
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.LedBrightnessFragment
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.RouterEquipmentPageFragment
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.SaveRouterSettingsFragment
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.GetSchedules
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.HAResponse
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.NotificationDetails
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.NotificationStatusInfo
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.UserCompatibleDevicesInfo
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.ManualSettingsResBody
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.SettingsResponseData
import com.pelvatix.vz_crsp_sdk_lib.model.LedStatus
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlListWithDeviceDetails
import app.binding.FactoryResetRouterBinding
import app.binding.SettingsSensitivityLevelBinding
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.FactoryResetRouterFragment
import com.pelvatix.homeapp.altaza.settings.view.fragment.SettingsSensitivityLevelFragment
import com.pelvatix.homeapp.networkmanagament.devices.fragment.DeviceDetailsUpdateDialogFragment
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.SensitivityData

/**
 * One screen's step on its binding, run through withBinding; [kind] picks the screen and [first]
 * and [second] are what it acts on (a mismatched pairing fails the cast).
 * Kind 8 (two-argument form): the device details edit dialog's back press closes the dialog.
 * Kind 20: the factory reset screen lists the router's saved backups.
 * Kind 11: the sensitivity settings screen shows the level it got ([first] the screen, [second]
 * the SensitivityData) on its seek bar and keeps it as the level to save.
 * Kinds 1-5: the motion notification settings screen ([first] the screen): 1 the alert types on
 * (app, text), 2 the switch follows a changed status, 3 the enabled schedules' names, 4 the
 * notification status on the switch (a tap requests the other status), 5 the menu list.
 * Kind -1 (the form without a kind): the notification schedules screen lists its schedules.
 * Kind 7: the answer to adding a phone number: accepted goes on to verify it, refused shows the
 * duplicate number message.
 * Kind 8 (three-argument form): the settings device list shows its device rooms.
 * Kind 12: the room assignment screen lists its enabled devices. Kind 14: the device selection
 * screen lists the compatible devices. Kind 15: the tutorial's container status ends its progress.
 * Kind 22: the LED brightness screen checks the router's dimming pattern; saving is allowed once
 * another choice is checked.
 * Kinds 25 and 26: the router page's technical info and its template actions fill their lists.
 * Kind 28: a manual router-settings save is done; kind 29: the router's saved settings arrived;
 * both show the newest backup as the last save.
 * Kind 17: the connected devices screen's parental-control groups fill the groups list, each with
 * its devices; the devices in no group fill the unassigned card.
 */
class FragmentActionLambda(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : (Any?) -> Unit {

    /** The form without a second value. */
    constructor(kind: Int, first: Any?) : this(kind, first, null)

    /** The form without a kind (the notification schedules screen and its schedules). */
    constructor(first: Any?, second: Any?) : this(-1, first, second)

    override fun invoke(binding: Any?) {
        when (kind) {
            11 -> {
                val screen = binding as SettingsSensitivityLevelBinding
                val fragment = first as SettingsSensitivityLevelFragment
                val level = (second as SensitivityData).overallSensitivity
                fragment.sensitivityLevel = level
                screen.sensitivitySeekBar.progress = level
            }
            8 -> if (first is DeviceDetailsUpdateDialogFragment) {
                // The device details edit dialog's back press (its two-argument form, [binding] the
                // back callback): it closes the dialog.
                first.dismiss()
            } else {
                showDeviceRooms(binding as DeviceListBinding, first as SettingsDeviceListFragment, second as ArrayList<DeviceDataModel>)
            }
            1 -> showNotificationTypes(first as NotificationLandingFragment, second as NotificationDetails)
            2 -> showNotificationToggle(binding as NotificationLandingBinding, second as Pair<*, *>)
            3 -> showNotificationSchedules(first as NotificationLandingFragment, second as GetSchedules)
            4 -> showNotificationStatus(binding as NotificationLandingBinding, first as NotificationLandingFragment, second as NotificationStatusInfo)
            5 -> showNotificationMenu(binding as NotificationLandingBinding, first as NotificationLandingFragment, second as ArrayList<*>)
            -1 -> showSchedules(binding as NotificationSchedulesBinding, first as NotificationSchedulesFragment, second as GetSchedules)
            7 -> onPhoneNumberAdded(binding as AddPhoneNumberBinding, first as HAResponse, second as AddPhoneNumberFragment)
            12 -> showRoomSelection(binding as RoomSelectionBinding, first as UserCompatibleDevicesInfo, second as RoomSelectionFragment)
            14 -> showSupportedDevices(binding as SupportedDevicesBinding, first as SupportedDevicesFragment, second as UserCompatibleDevicesInfo)
            15 -> (first as TutorialFragment).hideProgress()
            17 -> showDeviceGroups(binding as AltaZaMainBinding, first as List<ParentalControlListWithDeviceDetails>, second as ConnectedDevicesFragment)
            22 -> showLedStatus(binding as LedBrightnessBinding, first as LedBrightnessFragment, second as LedStatus)
            25 -> showTechnicalInfo(binding as ListSectionBinding, first as RouterEquipmentPageFragment, second as ArrayList<*>)
            26 -> showEquipmentActions(binding as ListSectionBinding, first as RouterEquipmentPageFragment, second as List<*>)
            28 -> showManualSaveDone(binding as SaveRouterSettingsBinding, first as SaveRouterSettingsFragment, second as ManualSettingsResBody)
            29 -> showRouterSettings(first as SettingsResponseData, second as SaveRouterSettingsFragment)
            20 -> {
                // The factory reset screen gets the router's saved backups ([first] their event,
                // [second] the screen): their names fill the backups list, and the one chosen is
                // kept as the backup a restore uses.
                val screen = binding as FactoryResetRouterBinding
                val fragment = second as FactoryResetRouterFragment
                val backups = (first as ConsumableEvent<*>).consume() as Map<*, *>? ?: return
                val names = backups.keys.map { it.toString() }
                screen.savedBackupSpinner.adapter =
                    ArrayAdapter(fragment.requireContext(), R.layout.spinner_item_layout, names)
                screen.savedBackupSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                        fragment.getViewModel().routerId = names[position]
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }
                fragment.hideProgress()
            }
            else -> throw IllegalArgumentException("FragmentActionLambda kind $kind is not written yet")
        }
    }
}
