/*
 * Holds the seven arguments for the add-or-remove devices screen and builds them from a Bundle.
 * fromBundle reads keys in a fixed order. groupId, groupName, deviceCount and colorCode are
 * required, and the first one missing stops the read with IllegalArgumentException. imageUrl,
 * imageAddedAt and internetStatus are optional and stay null when absent. equals compares all
 * seven fields, and toString prints them in the same order that hashCode mixes them.
 */
package app.parentalcontrols.ui

import android.os.Bundle
import android.support.v4.media.session.a_2
import androidx.navigation.NavArgs
import com.google.crypto.tink.shaded.protobuf.x0_2
import app.dashboard.util.CommonUtils

/**
 * groupId and groupName are never null. colorCode must be present in the bundle, but its value may
 * be null. The last three strings may be missing altogether.
 */
class AddOrRemoveFragmentArgs(
    val groupId: String,
    val groupName: String,
    val colorCode: String?,
    val imageUrl: String?,
    val imageAddedAt: String?,
    val internetStatus: String?,
    val deviceCount: Int
) : NavArgs {

    /**
     * Each field is compared with ==, so two null nullable fields count as equal, and the first
     * difference found returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AddOrRemoveFragmentArgs) {
            return false
        }
        if (groupId != other.groupId) {
            return false
        }
        if (groupName != other.groupName) {
            return false
        }
        if (deviceCount != other.deviceCount) {
            return false
        }
        if (colorCode != other.colorCode) {
            return false
        }
        if (imageUrl != other.imageUrl) {
            return false
        }
        if (imageAddedAt != other.imageAddedAt) {
            return false
        }
        if (internetStatus != other.internetStatus) {
            return false
        }
        return true
    }

    /**
     * Each step adds a field's hash to the running value (0 when the field is null) and multiplies
     * by 31, and the last field is added without a multiply. With all four nullable fields null,
     * the result is deviceCountHash times 31^3 (29791). Any field added to equals must be mixed in
     * here too, so equal instances keep equal hashes.
     */
    override fun hashCode(): Int {
        val groupIdHash = groupId.hashCode() * 31
        val groupNameHash = x0_2.c(groupName, groupIdHash, 31)
        val deviceCountHash = a_2.b(deviceCount, groupNameHash, 31)
        val colorCodeHash = (deviceCountHash + (colorCode?.hashCode() ?: 0)) * 31
        val imageUrlHash = (colorCodeHash + (imageUrl?.hashCode() ?: 0)) * 31
        val imageAddedAtHash = (imageUrlHash + (imageAddedAt?.hashCode() ?: 0)) * 31
        return imageAddedAtHash + (internetStatus?.hashCode() ?: 0)
    }

    /**
     * StringBuilder.append writes a null String field as the text null, so absent optional values
     * show up as null rather than being skipped.
     */
    override fun toString(): String {
        return x0_2.i(
            StringBuilder("AddOrRemoveFragmentArgs(groupId=")
                .append(groupId).append(", groupName=").append(groupName).append(", deviceCount=").append(deviceCount)
                .append(", colorCode=").append(colorCode).append(", imageUrl=").append(imageUrl)
                .append(", imageAddedAt=").append(imageAddedAt).append(", internetStatus="),
            internetStatus,
            ")"
        )
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddOrRemoveFragmentArgs {
            // Every local starts as null and is only set after its key check passes, so no later
            // step can read a value from a failed branch.
            var groupId: String? = null
            var groupName: String? = null
            var colorCode: String? = null
            var imageUrl: String? = null
            var imageAddedAt: String? = null
            var internetStatus: String? = null
            // groupId is checked through CommonUtils.containsBundleKey, while every later key uses
            // bundle.containsKey directly. A missing groupId throws before any other key is read.
            if (!CommonUtils.containsBundleKey(
                    bundle,
                    "bundle",
                    AddOrRemoveFragmentArgs::class.java,
                    "groupId"
                )
            ) {
                throw IllegalArgumentException("Required argument \"groupId\" is missing and does not have an android:defaultValue")
            } else {
                groupId = bundle.getString("groupId")
                // A key that is present but mapped to null is rejected for groupId and groupName,
                // but not for colorCode.
                if (groupId == null) {
                    throw IllegalArgumentException("Argument \"groupId\" is marked as non-null but was passed a null value.")
                } else if (!bundle.containsKey("groupName")) {
                    throw IllegalArgumentException("Required argument \"groupName\" is missing and does not have an android:defaultValue")
                } else {
                    groupName = bundle.getString("groupName")
                    if (groupName == null) {
                        throw IllegalArgumentException("Argument \"groupName\" is marked as non-null but was passed a null value.")
                    } else if (!bundle.containsKey("deviceCount")) {
                        throw IllegalArgumentException("Required argument \"deviceCount\" is missing and does not have an android:defaultValue")
                    } else {
                        // deviceCount only has to be present. Bundle.getInt gives 0 when the
                        // stored value is not an Int.
                        val deviceCount = bundle.getInt("deviceCount")
                        if (!bundle.containsKey("colorCode")) {
                            throw IllegalArgumentException("Required argument \"colorCode\" is missing and does not have an android:defaultValue")
                        } else {
                            // colorCode must exist as a key, but a null value under it is accepted
                            // as is.
                            colorCode = bundle.getString("colorCode")
                            if (bundle.containsKey("imageUrl")) {
                                imageUrl = bundle.getString("imageUrl")
                            }

                            if (bundle.containsKey("imageAddedAt")) {
                                imageAddedAt = bundle.getString("imageAddedAt")
                            }

                            if (bundle.containsKey("internetStatus")) {
                                internetStatus = bundle.getString("internetStatus")
                            }

                            // The constructor takes deviceCount last, unlike the order the keys
                            // are read in. For example, groupId "g1", groupName "Kids",
                            // deviceCount 2, colorCode null and no optional keys give ("g1",
                            // "Kids", null, null, null, null, 2).
                            return AddOrRemoveFragmentArgs(
                                groupId, groupName, colorCode, imageUrl,
                                imageAddedAt, internetStatus, deviceCount
                            )
                        }
                    }
                }
            }
        }
    }
}
