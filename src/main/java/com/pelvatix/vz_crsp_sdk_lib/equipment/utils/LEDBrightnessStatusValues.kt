package com.pelvatix.vz_crsp_sdk_lib.equipment.utils

/**
 * The brightness of the router's status light. [apiValue] (also [status]) is the brightness in
 * percent as the router service takes and reports it; [displayName] (also [label]) is the text of
 * the matching choice on screen.
 */
enum class LEDBrightnessStatusValues(val apiValue: String, val displayName: String) {
    ON("100", "On"),
    DIM("50", "Dim"),
    OFF("0", "Off");

    val status: String
        get() = apiValue

    val label: String
        get() = displayName

    /** The brightness in percent, as the router reports it in its dimming pattern (= [apiValue]). */
    val value: String
        get() = apiValue

    companion object {
        @JvmStatic
        fun statusList(): List<LEDBrightnessStatusValues> = entries
    }
}
