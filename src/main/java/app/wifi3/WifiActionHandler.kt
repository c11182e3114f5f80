/*
 * Adapts three-argument callbacks by kind. Kind 0 forwards a header click and kind 1 a Wi-Fi
 * switch change to listeners on a WifiNetworkView, and any other kind starts WPS pairing on a
 * WpsViewModel. Arguments are cast in order, so an argument of the wrong type throws
 * ClassCastException.
 */
package app.wifi3

import android.view.View
import android.widget.CompoundButton
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.vz_crsp_sdk_lib.model.Wifi
import app.equipment.router.WpsPairingInProgressState
import app.equipment.router.WpsStateLambda
import app.equipment.router.wpsResultLambda
import app.equipment.router.WpsViewModel

class WifiActionHandler(
    private val kind: Int,
    private val target: Any
) : Function3<Any?, Any?, Any?, Unit> {

    override fun invoke(first: Any?, second: Any?, third: Any?) {
        when (kind) {
            0 -> {
                val target = target as WifiNetworkView
                val view = first as View
                val text = second as String?
                val headerText = third as String
                // A null listener makes this a silent no-op, and the same holds for the switch
                // listener below.
                target.headerClickListener?.invoke(view, text, headerText)
            }
            1 -> {
                val target = target as WifiNetworkView
                val button = first as CompoundButton
                val wifi = second as Wifi
                val checked = third as Boolean
                target.switchChangeListener?.invoke(button, wifi, checked)
            }
            else -> {
                val target = target as WpsViewModel
                val value = first as String
                val isPinMode = second as Boolean
                val openMode = third as Boolean
                // The in-progress state is posted even when openMode is false.
                target.wpsEnabledData.postValue(ConsumableEvent(WpsPairingInProgressState(value)))
                if (openMode) {
                    // Only in open mode does a job start, running WpsStateLambda with a result
                    // lambda built from isPinMode.
                    target.launchJob { WpsStateLambda(target, target.wpsResultLambda(isPinMode))() }
                }
            }
        }
    }
}
