/*
 * Data class describing the device; model, manufacturer and product may be null, the other strings
 * may not.
 */
package moduleconfig

data class DeviceInfo(
    val model: String?,

    //OS Version
    val OSVer: String?,

    val manufacturer: String?,

    val product: String?,

    val isPhysicalDevice: Boolean,

    //Device Type
    val deviceType: String,

    val variant: String
)
