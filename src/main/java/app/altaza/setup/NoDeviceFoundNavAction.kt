/*
 * Describes the move from the no-device-found screen to the compatible devices screen. The
 * caller's screen name travels in the arguments bundle.
 */
package app.altaza.setup

import android.os.Bundle
import androidx.navigation.NavDirections
import com.pelvatix.homeapp.R

data class NoDeviceFoundNavAction(
    val fragmentName: String,
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_noDeviceFound_to_compatibleDevicesFragment
    /**
     * A new Bundle is built on each read.
     */
    override val arguments get(): Bundle = Bundle().apply {
        this.putString("fragmentName", this@NoDeviceFoundNavAction.fragmentName)
    }

    override fun toString(): String =
        "ActionNoDeviceFoundToCompatibleDevicesFragment(fragmentName=$fragmentName)"
}
