/*
 * Navigation directions to the remove-device confirmation. The four dialog texts travel as string
 * arguments under keys equal to the property names, and actionId picks the navigation action.
 */
package app.binding2

import android.os.Bundle
import com.pelvatix.homeapp.R
import androidx.navigation.NavDirections as j0_2

public data class RemoveDeviceConfirmationAction(
  public val headerText: String,
  public val positiveButtonText: String,
  public val negativeButtonText: String,
  public val descriptionText: String
) : j0_2 {
  override public val actionId: Int get() = R.id.action_settingsDeviceList_to_removeDeviceConfirmation

  /**
   * A new Bundle is built on every read, so changing one returned bundle does not affect later
   * reads.
   */
  override public val arguments: Bundle get() {
    val result = Bundle()
    result.putString("headerText", this.headerText)
    result.putString("positiveButtonText", this.positiveButtonText)
    result.putString("negativeButtonText", this.negativeButtonText)
    result.putString("descriptionText", this.descriptionText)
    return result
  }

  override public fun toString(): String = "ActionSettingsDeviceListToRemoveDeviceConfirmation(headerText=${this.headerText}, positiveButtonText=${this.positiveButtonText}, negativeButtonText=${this.negativeButtonText}, descriptionText=${this.descriptionText})"
}
