/*
 * Holds one deserialized parental control rule and renders its access type and schedule as a
 * single summary line.
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

import kotlinx.serialization.Serializable

@Serializable
data class ParentalControlNode(
    val accessItems: List<ParentalControlAccessItem>? = null,
    @Serializable(with = ParentalControlAccessTypeSerializer::class)
    val accessType: ParentalControlAccessType? = null,
    val description: String? = null,
    val devices: List<String>? = null,
    val enabled: Boolean? = null,
    val name: String? = null,
    val pathID: String? = null,
    val schedule: ParentalControlSchedule? = null,
) {
    fun summarize(): String {
        val parts = mutableListOf<String>()
        // Unknown access types add no label.
        this.accessType?.takeIf { it !== ParentalControlAccessType.Unknown }?.let {
            parts.add(it.displayName)
        }
        // Each segment adds its day list before its hour ranges, keeping segment order.
        this.schedule?.timeSegments?.forEach { ts ->
            ts.daysOfTheWeek?.let {
                parts.add(
                    it.filter { it !== ParentalControlDay.Unknown }
                        .joinToString(",", transform = { it.displayName })
                )
            }
            ts.hourRanges?.let { parts.add(it.joinToString(" ", transform = { SetupActionDispatcher(0)(it) as String })) }
        }
        // Blank parts, like a day list that held only Unknown days, are dropped before joining
        // with spaces.
        return parts.filter { it.trim().isNotBlank() }.joinToString(" ")
    }
}
