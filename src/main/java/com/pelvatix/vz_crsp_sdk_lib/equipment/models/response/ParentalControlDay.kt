package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

import kotlinx.serialization.KSerializer

/**
 * A day of the week in a parental control schedule, as the integer [code] the router uses
 * (0 for Sunday to 6 for Saturday). [Unknown] stands for any other code.
 */
enum class ParentalControlDay(val code: Int, val displayName: String) {
    Sunday(0, "Sun"),
    Monday(1, "Mon"),
    Tuesday(2, "Tue"),
    Wednesday(3, "Wed"),
    Thursday(4, "Thu"),
    Friday(5, "Fri"),
    Saturday(6, "Sat"),
    Unknown(-1, "");

    /** The day's short name, as shown in a schedule summary. */
    fun toText(): String = displayName

    companion object {
        /** The serializer that reads and writes the integer code. */
        fun createSerializer(): KSerializer<ParentalControlDay> = ParentalControlDaySerializer

        /** The day with [code], or [Unknown]. */
        fun fromCode(code: Int): ParentalControlDay = entries.firstOrNull { it.code == code } ?: Unknown
    }
}
