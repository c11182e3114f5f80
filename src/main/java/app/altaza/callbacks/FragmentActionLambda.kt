package app.altaza.callbacks

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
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
 * The other kinds (1-5, 7, 8, 12, 14-17, 20, 22, 25, 26, 28, 29 and the two-argument forms) are not
 * written yet (see notes-dispatch.md): they fail with IllegalArgumentException; the groups of
 * their screens may add a branch.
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
            8 -> {
                // The device details edit dialog's back press (its two-argument form, [binding] the
                // back callback): it closes the dialog. Kind 8 of other screens is not written yet.
                val dialog = first as? DeviceDetailsUpdateDialogFragment
                    ?: throw IllegalArgumentException("FragmentActionLambda kind $kind is not written yet")
                dialog.dismiss()
            }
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
