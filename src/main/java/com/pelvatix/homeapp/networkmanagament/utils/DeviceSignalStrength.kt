package com.pelvatix.homeapp.networkmanagament.utils

import androidx.annotation.DrawableRes
import com.pelvatix.homeapp.R

/**
 * The Wi-Fi signal levels of a connected device, by the label its details give
 * ([com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.DeviceDetails.getSignalStrength]), with
 * the icon each level is shown with.
 */
enum class DeviceSignalStrength(val label: String, @DrawableRes val iconRes: Int) {
    EXCELLENT("Excellent", R.drawable.ic_signal_strength_excellent),
    STRONG("Strong", R.drawable.ic_signal_strength_strong),
    MEDIUM("Medium", R.drawable.ic_signal_strength_medium),
    WEAK("Weak", R.drawable.ic_signal_strength_weak);

    companion object {
        /** The level labelled [signal] (letter case ignored); an unknown or missing label is [WEAK]. */
        @JvmStatic
        fun fromSignal(signal: String?): DeviceSignalStrength =
            entries.firstOrNull { it.label.equals(signal, ignoreCase = true) } ?: WEAK
    }
}
