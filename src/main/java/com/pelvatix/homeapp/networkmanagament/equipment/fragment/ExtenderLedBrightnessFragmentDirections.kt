package com.pelvatix.homeapp.networkmanagament.equipment.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pelvatix.homeapp.R

/** The navigation actions of [ExtenderLedBrightnessFragment]. */
class ExtenderLedBrightnessFragmentDirections private constructor() {
    companion object {
        /** To the LED brightness settings of the equipment. */
        fun actionToExtenderLedBrightnessSettingsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_extenderLedBrightness_to_ledBrightness)
    }
}
