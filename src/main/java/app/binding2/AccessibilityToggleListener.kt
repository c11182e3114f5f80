/*
 * Reacts to a tap on one of two accessibility switches. Mode 0 reads the first switch and stores
 * it as the animated-display preference. Any other mode reads the second switch and stores it as
 * the high-contrast preference. Each handler then reports an on or off toggle through the
 * fragment's performanceTimer, which must be a ScreenActionTracker or the cast throws.
 */
package app.binding2

import android.view.View
import analytics.ScreenActionTracker
import app.binding.SwitchesBinding
import com.pelvatix.homeapp.common.utils.AppPreferences
import com.pelvatix.homeapp.altaza.settings.view.fragment.AccessibilityFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants

/**
 * Click listener for Accessibility switches.
 * - Mode 0: Animated display
 * - Other modes: High contrast mode
 */
class AccessibilityToggleListener(
    val binding: SwitchesBinding,
    val fragment: AccessibilityFragment,
    val mode: Int
) : View.OnClickListener {

    /**
     * The tapped view v is ignored; the switch to read is fixed by mode when the listener is
     * built.
     */
    override fun onClick(v: View?) {
        when (mode) {
            0 -> handleAnimatedDisplay()
            else -> handleHighContrastMode()
        }
    }

    private fun handleAnimatedDisplay() {
        // isChecked is read inside onClick, so it already holds the state the tap produced.
        val isOn = binding.firstSwitch.isChecked
        fragment.viewModel
        AppPreferences.preferenceStore()
            .putBoolean("altaza_accessibility_animated_display", isOn)

        if (isOn) {
            (fragment.performanceTimer as ScreenActionTracker)
                .reportToggle(VZAnalyticConstants.Value.AnimatedDisplayOn)
        } else {
            (fragment.performanceTimer as ScreenActionTracker)
                .reportToggle(VZAnalyticConstants.Value.AnimatedDisplayOff)
        }
    }

    private fun handleHighContrastMode() {
        val isOn = binding.secondSwitch.isChecked
        fragment.viewModel
        AppPreferences.preferenceStore()
            .putBoolean("altaza_accessibility_high_contrast_mode", isOn)

        if (isOn) {
            (fragment.performanceTimer as ScreenActionTracker)
                .reportToggle(VZAnalyticConstants.Value.ContrastModeOn)
        } else {
            (fragment.performanceTimer as ScreenActionTracker)
                .reportToggle(VZAnalyticConstants.Value.ContrastModeOff)
        }
    }
}
