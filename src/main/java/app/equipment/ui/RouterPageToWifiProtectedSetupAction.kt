/*
 * Describes the navigation action from the router page to the Wi-Fi Protected Setup screen. Its
 * only argument is the model number, passed under the key modelNo in a new Bundle on each read.
 */
package app.equipment.ui

import android.os.Bundle
import com.pelvatix.homeapp.R
import androidx.navigation.NavDirections

public class RouterPageToWifiProtectedSetupAction(
  public val modelNo: String,
) : NavDirections {
  public override val actionId: Int get() =
      R.id.action_RouterPageFragment_to_wifiProtectedSetupFragment

  public override val arguments: Bundle get() {
    val result = Bundle()
    result.putString("modelNo", this.modelNo)
    return result
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as RouterPageToWifiProtectedSetupAction

    if (modelNo != other.modelNo) return false

    return true
  }

  /**
   * Uses modelNo alone, to match equals, which also requires the exact same class.
   */
  public override fun hashCode(): Int {
    return modelNo.hashCode()
  }

  public override fun toString(): String =
      "ActionRouterPageFragmentToWifiProtectedSetupFragment(modelNo=${this.modelNo})"
}
