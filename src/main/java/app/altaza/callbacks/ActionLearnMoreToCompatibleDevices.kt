/*
 * Navigation action to the compatible-devices destination that passes the fragment name under the
 * key "fragmentName"; each read of arguments builds a new Bundle.
 */
package app.altaza.callbacks

import android.os.Bundle
import com.pelvatix.homeapp.R
import androidx.navigation.NavDirections as j0_2

data class ActionLearnMoreToCompatibleDevices(val fragmentName: String) : j0_2 {
    override val actionId: Int get() {
        return R.id.action_learnMore_to_compatibleDevices
    }

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("fragmentName", this.fragmentName)
        return result
    }

}
