/*
 * Navigation action from the downtime screen to the schedule-deleted screen; it carries the
 * schedule id, which is packed into a new Bundle each time arguments is read.
 */
package app.parentalcontrols.ui

import android.os.Bundle
import com.pelvatix.homeapp.R
import androidx.navigation.NavDirections as j0_2

data class ActionDowntimeFragmentToDownTimeScheduleDeletedFragment(
    val id: String
) : j0_2 {

    override val actionId: Int get() = R.id.action_downtimeFragment_to_downTimeScheduleDeletedFragment

    override val arguments: Bundle get() {
        val bundle = Bundle()
        bundle.putString("", id)
        return bundle
    }
}
