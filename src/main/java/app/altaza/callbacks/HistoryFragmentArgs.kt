/*
 * Navigation arguments for the history screen. fromBundle reads them from a Bundle: timeFrame is
 * required, and every other field gets a default when its key is absent. hashCode and toString are
 * overridden, while equality still compares all four constructor fields.
 */
package app.altaza.callbacks

import android.os.Bundle
import androidx.navigation.NavArgs as i_2
import app.dashboard.util.CommonUtils

data class HistoryFragmentArgs(
    val timeFrame: String,
    val roomName: String?,
    val timeInMillis: String,
    val isFromNotifications: Boolean
): i_2 {
    override fun hashCode(): Int {
        // Fields are folded in the order timeFrame, roomName, isFromNotifications, then
        // timeInMillis, giving ((t·31 + r)·31 + n)·31 + m. Here r is 0 for a null roomName.
        // timeInMillis is added last without a further multiply.
        var result = timeFrame.hashCode() * 31
        result = (result + (roomName?.hashCode() ?: 0)) * 31
        result = (result + isFromNotifications.hashCode()) * 31
        return timeInMillis.hashCode() + result
    }

    override fun toString(): String {
        return "HistoryCalenderDayViewFragmentArgs(" +
                "timeFrame=$timeFrame" +
                ", roomName=$roomName" +
                ", isFromNotifications=$isFromNotifications" +
                ", timeInMillis=$timeInMillis" +
                ")"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HistoryFragmentArgs {
            // The presence check on timeFrame is done by CommonUtils, and when it fails the else
            // branch throws.
            if (CommonUtils.containsBundleKey(bundle, "bundle", HistoryFragmentArgs::class.java, "timeFrame")) {
                val timeFrame: String
                timeFrame = bundle.getString("timeFrame")
                        ?: throw IllegalArgumentException("Argument \"timeFrame\" is marked as non-null but was passed a null value.")
                // A present key holding null keeps roomName null. Only an absent key yields "All
                // Rooms".
                val roomName: String? = if (bundle.containsKey("roomName")) {
                    bundle.getString("roomName")
                } else {
                   "All Rooms"
                }

                val isFromNotifications: Boolean = if (bundle.containsKey("isFromNotifications")) {
                    bundle.getBoolean("isFromNotifications")
                } else {
                        false
                }

                // An absent key defaults to an empty string. A key that is present but holds null
                // throws instead.
                val timeInMillis: String = if (bundle.containsKey("timeInMillis")) {
                    bundle.getString("timeInMillis")
                        ?: throw IllegalArgumentException("Argument \"timeInMillis\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                }
                return HistoryFragmentArgs(timeFrame, roomName, timeInMillis, isFromNotifications)
            }
            else {
                throw IllegalArgumentException("Required argument \"timeFrame\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
