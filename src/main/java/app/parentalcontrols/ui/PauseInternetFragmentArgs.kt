/*
 * Navigation arguments for the pause-internet screen: an optional id, an optional group name and
 * an adjust flag. fromBundle reads each key only when it is present and never throws here, so an
 * empty bundle gives (null, null, false). equals, hashCode and toString all cover the three
 * fields.
 */
package app.parentalcontrols.ui

import android.os.Bundle
import androidx.navigation.NavArgs
import app.dashboard.util.CommonUtils

class PauseInternetFragmentArgs(val id: String?, val groupName: String?, val adjust: Boolean) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PauseInternetFragmentArgs) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (groupName != other.groupName) {
            return false
        }
        // Two instances are equal only when both strings match (null matching null) and the flags
        // are the same.
        return adjust == other.adjust
    }

    override fun hashCode(): Int {
        val idHash = (id?.hashCode() ?: 0) * 31
        val groupNameHash = (idHash + (groupName?.hashCode() ?: 0)) * 31
        // With both strings null the result is just adjust.hashCode(), which on the JVM is 1231
        // for true and 1237 for false.
        return adjust.hashCode() + groupNameHash
    }

    override fun toString(): String {
        return CommonUtils.appendAndClose(
            StringBuilder("PauseInternetFragmentArgs(id=").append(id).append(", groupName=").append(groupName)
                .append(", adjust="),
            adjust,
            ")"
        )
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PauseInternetFragmentArgs {
            var id: String? = null
            var groupName: String? = null
            // adjust stays false when the bundle has no adjust key.
            var adjust = false
            // id is checked through CommonUtils.containsBundleKey, while groupName and adjust use
            // bundle.containsKey. A missing id leaves it null.
            if (CommonUtils.containsBundleKey(
                    bundle,
                    "bundle",
                    PauseInternetFragmentArgs::class.java,
                    "id"
                )
            ) {
                id = bundle.getString("id")
            }
            if (bundle.containsKey("groupName")) {
                groupName = bundle.getString("groupName")
            }
            if (bundle.containsKey("adjust")) {
                adjust = bundle.getBoolean("adjust")
            }
            return PauseInternetFragmentArgs(id, groupName, adjust)
        }
    }
}
