/*
 * Navigation directions for the editScheduleFragment to removeDeviceConfirmation action, carrying
 * four dialog texts as String arguments.
 */
package app.notification

import android.os.Bundle
import androidx.navigation.NavDirections
import com.pelvatix.homeapp.R

data class RemoveDeviceConfirmationAction(
  val headerText: String,
  val positiveButtonText: String,
  val negativeButtonText: String,
  val descriptionText: String
) : NavDirections {
  override val actionId: Int get() = R.id.action_editScheduleFragment_to_removeDeviceConfirmation

  /**
   * Builds a new Bundle on every read, using each property's name as its key.
   */
  override val arguments: Bundle get() {
    return Bundle().apply {
      putString("headerText", headerText)
      putString("positiveButtonText", positiveButtonText)
      putString("negativeButtonText", negativeButtonText)
      putString("descriptionText", descriptionText)
    }
  }

  /**
   * Replaces the generated data class text with the action's name followed by the four fields.
   */
  override fun toString(): String =
    "ActionEditScheduleFragmentToRemoveDeviceConfirmation(headerText=$headerText, positiveButtonText=$positiveButtonText, negativeButtonText=$negativeButtonText, descriptionText=$descriptionText)"
}
