/*
 * Navigation action from the router equipment page to the LED brightness screen, carrying model
 * number, name and online status as nullable strings.
 */
package app.equipment.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.pelvatix.homeapp.R

data class RouterEquipmentPageToLedBrightnessDirections(
    val modelNo: String?,val modelName: String? , val onlineStatus: String?
) : NavDirections {
    override val actionId: Int = R.id.action_routerEquipmentPageFragment_to_extenderLedBrightness

    override val arguments: Bundle
        get() = Bundle().apply {
            // The destination must read these values under these exact keys.
            putString("modelNo", modelNo)
            putString("modelName", modelName)
            putString("onlineStatus", onlineStatus)

        }

    override fun toString(): String =
        "ActionRouterEquipmentPageFragmentToExtenderLedBrightness(modelNo=$modelNo, modelName=$modelName, onlineStatus=$onlineStatus)"
}
