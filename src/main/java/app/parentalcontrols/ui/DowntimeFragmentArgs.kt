/*
 * Typed navigation arguments for the downtime screen. fromBundle requires id and groupName to be
 * present and non-null, and throws IllegalArgumentException otherwise. scheduleData stays
 * optional.
 */
package app.parentalcontrols.ui

import android.os.Bundle
import androidx.navigation.NavArgs as i_2
import util.CommonUtils

data class DowntimeFragmentArgs(
    val id: String,
    val groupName: String,
    val scheduleData: String?
) : i_2 {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DowntimeFragmentArgs {
            // Presence is tested before the null check, so a missing key and a key holding null
            // give distinct messages.
            if (!CommonUtils.containsBundleKey(bundle, "bundle", DowntimeFragmentArgs::class.java, "")) {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }

            val id = bundle.getString("") ?: throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")

            if (!bundle.containsKey("groupName")) {
                throw IllegalArgumentException("Required argument \"groupName\" is missing and does not have an android:defaultValue")
            }

            val groupName = bundle.getString("groupName") ?: throw IllegalArgumentException("Argument \"groupName\" is marked as non-null but was passed a null value.")

            return DowntimeFragmentArgs(
                id = id,
                groupName = groupName,
                scheduleData = if (bundle.containsKey("scheduleData")) bundle.getString("scheduleData") else null
            )
        }
    }
}
