/*
 * Holds the arguments for a navigation action to the time statistics screen. It implements
 * NavDirections through the j0_2 alias, supplying a fixed destination id and packing its four
 * properties into a Bundle under string keys.
 */
package app.altaza.callbacks

import android.os.Bundle
import com.pelvatix.homeapp.R
import androidx.navigation.NavDirections as j0_2

data class ActionAltaZaTimeStatistics(
    val timeFrame: String,
    val roomName: String?,
    val isFromNotifications: Boolean,
    val timeInMillis: String
) : j0_2 {

    // The time frame of this action is always "Week"
    constructor(roomName: String?, timeInMillis: String, isFromNotifications: Boolean) :
        this("Week", roomName, isFromNotifications, timeInMillis)

    override val actionId: Int get() {
        return R.id.action_home_awareness_time_statistics
    }

    /**
     * A new Bundle is built on every read, and a null roomName is stored as a null string under
     * "roomName".
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("timeFrame", timeFrame)
            result.putString("roomName", roomName)
            result.putBoolean("isFromNotifications", isFromNotifications)
            result.putString("timeInMillis", timeInMillis)
            return result
        }
}
