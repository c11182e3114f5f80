/*
 * Navigation action from the schedule-deleted screen to the device-group detail screen, carrying
 * one "id" string argument.
 */
package app.parentalcontrols.ui

import android.os.Bundle
import com.pelvatix.homeapp.R
import androidx.navigation.NavDirections as j0_2

class ScheduleDeletedToDetailAction(val id: String) : j0_2 {
    override val actionId: Int get() = R.id.action_downTimeScheduleDeletedFragment_to_deviceGroupDetailFragment

    /**
     * A new Bundle is built on each read, so changing a returned Bundle never affects the action
     * or later reads.
     */
    override val arguments: Bundle get() = Bundle().apply {
        putString("id", id)
    }

    /**
     * Equality and hashCode depend only on id, so two actions with the same id are
     * interchangeable.
     */
    override fun equals(other: Any?): Boolean = if (this === other) {
        true
    } else if (other !is ScheduleDeletedToDetailAction) {
        false
    } else {
        val action = other as ScheduleDeletedToDetailAction
        val id1 = this.id
        val id2: String = action.id
        if (!(id1 == id2)) {
            false
        } else {
            true
        }
    }

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = "ActionDownTimeScheduleDeletedFragmentToDeviceGroupDetailFragment(id=${this.id})"
}
