package app.metrics

import app.equipment.ui.ViewBindingAction
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.vz_common_mw_lib.session.models.bootup.Device
import kotlinx.serialization.json.JsonElement

/** Fillers for the properties of metric events. */
object MetricProps {

    /**
     * The properties of a switch of the router to [device] (ViewBindingAction case 10): from the
     * current device, or from [device] itself while none is selected.
     */
    fun routerDevice(device: Device): (MutableMap<String, JsonElement>) -> Unit {
        val from = CommonUtils.getCurrentDevice() ?: device
        return { properties -> ViewBindingAction(10, from, device).invoke(properties) }
    }
}
