/*
 * Holds device, app and OS details, each with a fixed default value.
 */
package devices.config

data class DeviceConfigInfo(
    val deviceModel:String = "SM-G965U1",
    val appVer :String = "1",
    val iccid: String = "89000000000000000001",
    val osVersion:String = "10",
    val rv:String = "1.0",
    val platform:String = "SD"
)
