/*
 * Accessibility settings screen with two switches, one for animated display and one for
 * high-contrast mode. When a stored preference is missing, it writes a default (on for the first,
 * off for the second) and uses it. Otherwise it shows the stored value on the switch. Each switch
 * gets an AccessibilityToggleListener, told apart by index 0 or 1. Each switch and the heading get
 * a spoken message that reflects the state at bind time. The view model is exposed as the page
 * state.
 */
package com.pelvatix.homeapp.altaza.settings.view.fragment

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import app.accessibility.showMessage
import app.binding.SwitchesBinding
import app.binding2.AccessibilityFragmentBase
import app.binding2.AccessibilityToggleListener
import app.awareness.ViewBindingFactory
import app.notification.settings.DefaultSettingsViewModel
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.AppPreferences
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants.ScreenName

class AccessibilityFragment : AccessibilityFragmentBase<SwitchesBinding>() {
    override fun getScreenName(): ScreenName =
            ScreenName.AltaZaAccessibility

    val viewModel: DefaultSettingsViewModel by viewModels()

    override fun getBindingInitializer(): (LayoutInflater) -> SwitchesBinding = { ViewBindingFactory(22).invoke(it) as SwitchesBinding }

    override fun getPageState(): Any =
            viewModel

    override fun bindContent(binding: SwitchesBinding) {
        // A progress indicator stays visible while the switches are read and set up, and
        // hideProgress at the end of this method clears it.
        showProgress(null)

        // Animated display defaults to on, high contrast mode to off, when nothing is stored yet
        if (AppPreferences.preferenceStore().getBoolean("altaza_accessibility_animated_display") == null) {
            binding.firstSwitch.isChecked = true
            AppPreferences.preferenceStore().putBoolean("altaza_accessibility_animated_display", true)
        } else {
            // The preference lookup can return null, so comparing with true turns a null or false
            // value into an unchecked switch.
            binding.firstSwitch.isChecked =
                AppPreferences.preferenceStore().getBoolean("altaza_accessibility_animated_display") == true
        }
        // High contrast is read through isHighContrastEnabled. The default, however, is written
        // directly under the "altaza_accessibility_high_contrast_mode" key.
        if (AppPreferences.isHighContrastEnabled() == null) {
            binding.secondSwitch.isChecked = false
            AppPreferences.preferenceStore().putBoolean("altaza_accessibility_high_contrast_mode", false)
        } else {
            binding.secondSwitch.isChecked = AppPreferences.isHighContrastEnabled() == true
        }

        // Index 0 marks the first (animated display) switch and index 1 the second. Each listener
        // also gets the binding and this fragment.
        binding.firstSwitch.setOnClickListener(AccessibilityToggleListener(binding, this, 0))

        binding.secondSwitch.setOnClickListener(AccessibilityToggleListener(binding, this, 1))

        // The heading text is passed together with the ",heading" argument, unlike the switch
        // messages, which pass only their text.
        binding.textView.showMessage(getString(com.pelvatix.homeapp.R.string.accessibility_heading), ",heading")
        if (binding.firstSwitch.isChecked) {
            binding.firstSwitch.showMessage(getString(com.pelvatix.homeapp.R.string.accessibility_settings_animated_display_toggle_on))
        } else {
            binding.firstSwitch.showMessage(getString(com.pelvatix.homeapp.R.string.accessibility_settings_animated_display_toggle_off))
        }

        if (binding.secondSwitch.isChecked) {
            binding.secondSwitch.showMessage(getString(com.pelvatix.homeapp.R.string.accessibility_settings_high_contrast_mode_toggle_on))
        } else {
            binding.secondSwitch.showMessage(getString(com.pelvatix.homeapp.R.string.accessibility_settings_high_contrast_mode_toggle_off))
        }
        hideProgress()
    }

    /**
     * Returns null when no binding exists, and otherwise the root view of the hierarchy that holds
     * the binding's root.
     */
    override fun createView(inflater: LayoutInflater, binding: SwitchesBinding?): View? {
        return binding?.root?.rootView
    }
}
