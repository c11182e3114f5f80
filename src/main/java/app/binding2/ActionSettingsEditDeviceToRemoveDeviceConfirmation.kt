/*
 * Describes navigation from the edit-device screen to the remove-device confirmation, carrying the
 * four texts that screen shows as string arguments.
 */
package app.binding2

import android.os.Bundle
import com.pelvatix.homeapp.R
import androidx.navigation.NavDirections

data class ActionSettingsEditDeviceToRemoveDeviceConfirmation(
    val headerText: String,
    val positiveButtonText: String,
    val negativeButtonText: String,
    val descriptionText: String
) : NavDirections {

    /**
     * Returns the action ID for this navigation.
     */
    override val actionId: Int
        get() = R.id.action_settingsEditDevice_to_removeDeviceConfirmation

    /**
     * Creates a bundle with the arguments for this navigation action.
     */
    override val arguments: Bundle
        get() {
            // A new Bundle is built on every read of arguments, and each key is named after the
            // property whose value it holds.
            val bundle = Bundle().apply {
                putString("headerText", headerText)
                putString("positiveButtonText", positiveButtonText)
                putString("negativeButtonText", negativeButtonText)
                putString("descriptionText", descriptionText)
            }
            return bundle
        }
}
