/*
 * Navigation arguments for the device-details update dialog, made of seven strings that fromBundle
 * rebuilds from a Bundle. Equality, hashing and the text form all cover the same seven fields in
 * declaration order. So two instances rebuilt from bundles holding the same strings are equal and
 * hash alike.
 */
package app.devices2

import android.os.Bundle
import com.google.crypto.tink.shaded.protobuf.x0_2
import kotlin.jvm.JvmStatic
import androidx.navigation.NavArgs as i_2

/**
 * Implements NavArgs through the i_2 alias. Every field is non-null, and fromBundle fills in any
 * missing argument as an empty string.
 */
class DeviceDetailsUpdateArgs(
    val deviceMacId: String,
    val editType: String,
    val name: String,
    val deviceType: String,
    val locationName: String,
    val positiveBtnText: String,
    val negativeBtnText: String
) : i_2 {

    companion object {

        @JvmStatic
        @JvmName("fromBundle")
        fun fromBundle(bundle: Bundle): DeviceDetailsUpdateArgs {
            // The class loader is set before any read, so any unparcelling those reads trigger
            // uses this class's loader.
            bundle.classLoader = DeviceDetailsUpdateArgs::class.java.classLoader
            return DeviceDetailsUpdateArgs(
                deviceMacId = if (bundle.containsKey("deviceMacId")) {
                    // Every key follows the same rule: if it is absent the value is an empty
                    // string, if it is present but null IllegalArgumentException is thrown, and
                    // otherwise the stored string is used. For example, a bundle holding only
                    // deviceMacId gives empty strings for the other six fields.
                    bundle.getString("deviceMacId") ?: throw IllegalArgumentException("Argument \"deviceMacId\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                },
                editType = if (bundle.containsKey("editType")) {
                    bundle.getString("editType") ?: throw IllegalArgumentException("Argument \"editType\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                },
                name = if (bundle.containsKey("name")) {
                    bundle.getString("name") ?: throw IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                },
                deviceType = if (bundle.containsKey("deviceType")) {
                    bundle.getString("deviceType") ?: throw IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                },
                locationName = if (bundle.containsKey("locationName")) {
                    bundle.getString("locationName") ?: throw IllegalArgumentException("Argument \"locationName\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                },
                positiveBtnText = if (bundle.containsKey("positiveBtnText")) {
                    bundle.getString("positiveBtnText") ?: throw IllegalArgumentException("Argument \"positiveBtnText\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                },
                negativeBtnText = if (bundle.containsKey("negativeBtnText")) {
                    bundle.getString("negativeBtnText") ?: throw IllegalArgumentException("Argument \"negativeBtnText\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                }
            )
        }
    }

    /**
     * Value equality over all seven fields; the same instance short-cuts to true before any field
     * is compared.
     */
    override fun equals(other: Any?): Boolean =
        if (this === other) {
            true
        } else {
            if (other !is DeviceDetailsUpdateArgs) false else deviceMacId == other.deviceMacId &&
                    editType == other.editType &&
                    name == other.name &&
                    deviceType == other.deviceType &&
                    locationName == other.locationName &&
                    positiveBtnText == other.positiveBtnText &&
                    negativeBtnText == other.negativeBtnText
        }


    override fun hashCode(): Int {
        // A 31-multiplier fold over the seven field hashes in declaration order,
        // ((((((a*31+b)*31+c)*31+d)*31+e)*31+f)*31+g), with Int overflow wrapping silently. The
        // extra parentheses do not change the order of operations.
        return (((((((deviceMacId.hashCode() * 31 + editType.hashCode()) * 31 + name.hashCode()) * 31) + deviceType.hashCode()) * 31 + locationName.hashCode()) * 31 + positiveBtnText.hashCode()) * 31) + negativeBtnText.hashCode()
    }

    override fun toString(): String {
        val builder = StringBuilder().append("DeviceDetailsUpdateDialogFragmentArgs(deviceMacId=").append(deviceMacId).append(", editType=").append(editType).append(", name=").append(name).append(", deviceType=").append(deviceType).append(", locationName=").append(locationName).append(", positiveBtnText=").append(positiveBtnText).append(", negativeBtnText=")
        // The builder already ends with the negativeBtnText label, and x0_2.i receives it together
        // with that value and the closing parenthesis.
        return x0_2.i(builder, negativeBtnText, ")")
    }

}
