/*
 * One Function1 class does four jobs, picked by mode. Mode 0 fills the edit form from a wifi list.
 * Mode 1 configures the save confirmation dialog. Mode 2 consumes a one-shot event with a new
 * instance in the fallback mode, and that mode expects a Boolean answer. The answer sets
 * fragment.saveEnabled and wpa3Pending, which EditWifiClickListener reads on the next save click.
 * Mode 0 also installs the text watchers, the focus listener and the save button's click listener.
 */
package app.wifi.fragments

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.actions.DialogClickListener
import app.binding.EditWifiDetailsBinding
import app.binding2.InputTextWatcher
import app.binding2.PasswordTextWatcher
import app.dialogs.DialogClickListener as FragmentClickListener
import app.tasks.AlertDialogBuilder
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.networkmanagament.wifi.view.fragments.EditWifiDetailsFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import com.pelvatix.vz_crsp_sdk_lib.model.Wifi
import com.pelvatix.vz_crsp_sdk_lib.model.WifiFields
import kotlinx.coroutines.launch
import scopes.LifecycleScopes

class EditWifiDetailsLambda(private val fragment: EditWifiDetailsFragment, private val binding: EditWifiDetailsBinding,private val mode:Int): Function1<Any, Unit> {
    override fun invoke(it: Any) {
        when(mode) {
            0 -> {
                wifiListObserver2(it)
            }
            1->{
                val param1 = it as AlertDialogBuilder
                // The positive button gets DialogClickListener mode 3 with the binding. The
                // negative button gets the dialogs-package listener, mode 9, which is imported
                // under another name because both classes share a simple name.
                param1.setTitle(R.string.changing_wifi_text)
                    .setMessage(R.string.alert_message_for_edit_wifi)
                    .setPositiveButton(R.string.save,
                        DialogClickListener(
                            3,
                            fragment,
                            binding
                        )).setNegativeButton(R.string.cancel, FragmentClickListener(9, fragment))
            }
            2->{
                val param1 = it as ConsumableEvent<Any>
                param1.consumeWith(EditWifiDetailsLambda(fragment,binding,3))
            }
            else ->{
                run {
                    // A true answer enables saving and marks WPA3 as pending, so the next save
                    // click launches the update. A false answer disables saving and moves the
                    // spinner back to the position of the selected wifi's current security type in
                    // wifiList.
                    if (it as Boolean) {
                        fragment.saveEnabled = true
                        fragment.wpa3Pending = true
                        fragment.performanceTimer
                            .reportClick(VZAnalyticConstants.Value.ConfirmEnableWPA3)
                    } else {
                        fragment.saveEnabled = false
                        fragment.performanceTimer
                            .reportClick(VZAnalyticConstants.Value.CancelEnablingWPA3)
                        binding.securityTypeSpinner.setSelection(
                            fragment.wifiList.indexOf(
                                fragment.selectedWifi?.getSecurityType()
                            )
                        )
                    }
                    // The button first mirrors saveEnabled, and updateSaveEnabled runs afterwards
                    // with the same binding.
                    binding.btnSaveChanges.isEnabled = fragment.saveEnabled
                    fragment.updateSaveEnabled(binding)
                }
            }
        }
    }

    /**
     * Picks the wifi being edited from the list and fills the form with its details.
     */
    private fun wifiListObserver2(
        wifiList: Any?
    ) {
        val list = wifiList as List<Wifi>
        // This is true only when some 6 GHz entry exists and its enabled value is true; no 6 GHz
        // entry, or an enabled value that is false or null, gives false.
        fragment.sixGHzEnabled =
           ( list.find { it.getFrequencyType() == WifiFields.WifiFrequencyType.FREQ_6_GHZ }?.enabled == true)
        // This matches the wifiId passed in the navigation arguments. With no match, selectedWifi
        // is null, the name field is set to empty text and the later null-safe reads skip it.
        val selectedWifi = list.firstOrNull { it.wifiId == fragment.args.wifiId }
        fragment.selectedWifi = selectedWifi
        binding.edtWifiName.setText(selectedWifi?.ssid ?: "")
        binding.edtWifiName.addTextChangedListener(
            InputTextWatcher(
                fragment, binding,binding,1
            )
        )
        binding.edtWifiName.onFocusChangeListener =
            PasswordFocusListener(fragment, binding)

        fragment.refreshState(binding)
        // launch returns at once, so the lines below do not wait for load() to finish.
        LifecycleScopes.scopeOf(fragment).launch { SecurityOptionsLoader(fragment, binding).load() }
        // The password field is hidden only when the current security type is NONE.
        binding.wifiPasswordContainer.isGone = fragment.getSecurityType(binding) == WifiFields.WifiSecurityType.NONE
        // A null or blank key, such as a string of spaces, is shown as empty text.
        binding.edtWifiPassword.setText(
            fragment.selectedWifi?.key.takeUnless { it.isNullOrBlank() } ?: ""
        )
        binding.edtWifiPassword
            .addTextChangedListener(
                PasswordTextWatcher(
                    3,
                    fragment, binding
                )
            )
        fragment.updateSaveEnabled(binding)
        binding.btnSaveChanges.setOnClickListener(EditWifiClickListener(fragment, binding,1))
        fragment.setupSpinner(binding)

        fragment.withBinding(EditWifiDetailsCallback(fragment,0))

        // The security-type instruction shows only for an enabled 6 GHz wifi. Because of the ?.
        // call, nothing happens if the layout has no view with that id.
        if (selectedWifi?.getFrequencyType() == WifiFields.WifiFrequencyType.FREQ_6_GHZ && selectedWifi?.enabled==true) {
            binding.root.findViewById<View>(R.id.tvSecurityTypeInstruction)?.isVisible = true
        } else {
            binding.root.findViewById<View>(R.id.tvSecurityTypeInstruction)?.isGone = true
        }

    }
}
