/*
 * Describes a device's location and boolean status; detection and statistics default to zero.
 */
package app.model

data class LocationWithStatus (
    val detection: Int = 0,
    val deviceId: String,
    val friendlyName: String,
    val location: String,
    val statistics: Int = 0,
    val status: Boolean
)
