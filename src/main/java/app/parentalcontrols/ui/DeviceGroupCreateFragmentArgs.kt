/*
 * Typed holder for the group-create screen's navigation arguments, read back from a Bundle by
 * fromBundle. All six values are optional: an absent key yields null rather than an error.
 */
package app.parentalcontrols.ui

import android.os.Bundle
import androidx.navigation.NavArgs as i_2
import util.CommonUtils

data class DeviceGroupCreateFragmentArgs(
    val groupName: String?,
    val groupId: String?,
    val deviceMac: String?,
    val colorCode: String?,
    val imageUrl: String?,
    val imageAddedAt: String?
) : i_2 {

    override fun toString(): String {
        return StringBuilder("DeviceGroupCreateFragmentArgs(groupName=")
            .append(groupName).append("").append(groupId).append(", deviceMac=").append(deviceMac)
            .append(", colorCode=").append(colorCode).append(", imageUrl=").append(imageUrl)
            .append(", imageAddedAt=").append(imageAddedAt).append(")").toString()
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeviceGroupCreateFragmentArgs {
            return DeviceGroupCreateFragmentArgs(
                groupName = if (CommonUtils.containsBundleKey(bundle, "bundle", DeviceGroupCreateFragmentArgs::class.java, "groupName")) bundle.getString("groupName") else null,
                groupId = if (bundle.containsKey("")) bundle.getString("") else null,
                deviceMac = if (bundle.containsKey("deviceMac")) bundle.getString("deviceMac") else null,
                colorCode = if (bundle.containsKey("colorCode")) bundle.getString("colorCode") else null,
                imageUrl = if (bundle.containsKey("imageUrl")) bundle.getString("imageUrl") else null,
                imageAddedAt = if (bundle.containsKey("imageAddedAt")) bundle.getString("imageAddedAt") else null
            )
        }
    }
}
