/*
 * Handles item selection for three spinners, chosen by kind, with target and payload cast to the
 * types that kind needs. Kind 0 maps a three-entry spinner onto a persisted cache key. Kind 1
 * updates the edit-device room form and flags a duplicate predefined room name. Any other kind
 * handles the Wi-Fi security type: it may open the WPA3 prompt and watch its result, then
 * refreshes the Wi-Fi form. onNothingSelected does nothing.
 */
package app.dashboard.callbacks

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import androidx.compose.ui.platform.t_2
import com.google.android.gms.internal.mlkit_vision_barcode.o9_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.view.navigateSafely
import com.pelvatix.homeapp.altaza.settings.view.fragment.SettingsEditDeviceFragment
import com.pelvatix.homeapp.networkmanagament.wifi.view.fragments.EditWifiDetailsFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import accessibility.ComposeExtensions
import analytics.ScreenActionTracker
import app.binding.EditDeviceBinding
import app.binding.EditWifiDetailsBinding
import app.binding2.EditDeviceBindingAction
import app.devices2.FunctionObserver
import app.wifi.fragments.EditWifiDetailsCallback
import app.wifi.fragments.EditWifiDetailsLambda
import storage.CacheQueries
import androidx.navigation.ActionOnlyNavDirections as NavigateAction

/**
 * target and payload are untyped, so objects that don't match the kind fail with a
 * ClassCastException only when an item is selected.
 */
class SpinnerSelectionListener(
    private val kind: Int,
    private val target: Any?,
    private val payload: Any?,
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (kind) {
            // 0: spinner index removes the key in payload, or stores "true" / "false" for it.
            0 -> {
                val spinner = target as Spinner
                // Reads the spinner's own selected position, not the position argument, and
                // positions beyond 2 change nothing.
                when (spinner.selectedItemPosition) {
                    0 -> o9_2.b(payload as String)
                    1 -> CacheQueries.putPersistent(payload as String, "true")
                    2 -> CacheQueries.putPersistent(payload as String, "false")
                }
            }
            // 1: SettingsEditDeviceFragment room selection; shows an error past the custom index.
            1 -> {
                val fragment = target as SettingsEditDeviceFragment
                (fragment.analyticsTracker as ScreenActionTracker).reportClick(VZAnalyticConstants.Value.RoomNameDropDownList)
                val item: EditDeviceBinding = payload as EditDeviceBinding
                // Falls back to the binding's root when no view is passed, so the keyboard is
                // still hidden.
                CommonUtils.hideKeyboard(fragment.requireContext(), view ?: item.root)
                fragment.updateCustomNameVisibility(item)
                // The error shows only when the position is past customIndex and the selected name
                // is predefined. For example, with customIndex 3, position 5 naming a predefined
                // room shows the error, while position 2 never does.
                if (position > fragment.customIndex && fragment.isPredefinedRoom(fragment.getSelectedRoomName())) {
                    item.tvErrorDuplicateRoomName.visibility = View.VISIBLE
                    item.spinner.setBackgroundResource(R.drawable.rectangle_error_border)
                } else {
                    item.tvErrorDuplicateRoomName.visibility = View.GONE
                    item.spinner.setBackgroundResource(R.drawable.rectangle_grey_black_bottom)
                }
                fragment.withBinding(EditDeviceBindingAction(fragment, 1))
            }
            // else: EditWifiDetailsFragment security type selection.
            else -> {
                // With no view, everything here is skipped and only the flag reset below runs.
                if (view != null) {
                    val binding = target as EditWifiDetailsBinding
                    val security = binding.securityTypeSpinner.selectedItem.toString()
                    // Only a WPA3 choice can open the prompt.
                    if (security == "WPA3") {
                        val fragment = payload as EditWifiDetailsFragment
                        val hiddenNetwork = fragment.wifiDetails
                        // The prompt needs a security type that differs from the stored one and no
                        // suppress flag. With no wifiDetails, the right side is the string "null",
                        // so WPA3 always differs.
                        if (security != hiddenNetwork?.securityType.toString() && !fragment.suppressWpa3Prompt) {
                            fragment.navigateSafely(
                                NavigateAction(
                                    R.id.actionEditWifiDetailsFragment_to_enableWPA3BottomSheet
                                )
                            )
                            // Removing the earlier observers first means repeated WPA3 selections
                            // leave a single observer on enableWpa3Result.
                            fragment.networkViewModel.enableWpa3Result.removeObservers(fragment.viewLifecycleOwner)
                            fragment.networkViewModel.enableWpa3Result.observe(
                                fragment.viewLifecycleOwner,
                                FunctionObserver(EditWifiDetailsLambda(fragment, binding, 2), 10),
                            )
                        }
                    }
                    val fragment = payload as EditWifiDetailsFragment
                    val securitySpinner = binding.securityTypeSpinner
                    val message = fragment.getString(
                        R.string.wifi_encryption_acc,
                        securitySpinner.selectedItem,
                    )
                    // The accessibility text is rebuilt from wifi_encryption_acc and the current
                    // selection on each change.
                    ComposeExtensions.setAccessibilityDelegate(securitySpinner, t_2(false, message, null))
                    CommonUtils.hideKeyboard(fragment.requireContext(), view)
                    fragment.withBinding(EditWifiDetailsCallback(fragment, 0))
                    fragment.updateSecurityViews(binding)
                    fragment.updateSaveButton(binding)
                }
                // The suppress flag lasts for one selection event: it is cleared whether or not a
                // view was passed or the prompt was shown.
                val fragment = payload as EditWifiDetailsFragment
                if (fragment.suppressWpa3Prompt) {
                    fragment.suppressWpa3Prompt = false
                }
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
