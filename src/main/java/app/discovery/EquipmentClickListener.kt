/*
 * Handles a tap on an equipment row: it takes the click handler from the adapter, records an
 * equipment-button click through that handler's fragment analytics tracker, then passes the tapped
 * item and the fragment's navigation controller to f2_2.a.
 */
package app.discovery

import android.view.View
import analytics.ScreenActionTracker
import com.google.android.gms.internal.mlkit_vision_barcode.f2_2
import com.pelvatix.homeapp.app.dashboard.EquipmentInfo
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import androidx.navigation.fragment.findNavController

class EquipmentClickListener(
    val equipmentInfo: EquipmentInfo,
    val presenter: EquipmentListAdapter,
    val type : Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        with(presenter.equipmentClickHandler) {
            // Type 0 treats the item as a router and any other value as an extender, so an item of
            // the other kind throws ClassCastException at the cast.
            when(type) {
                0 -> {
                    val info = equipmentInfo as EquipmentInfo.Router
                    (fragment.analyticsTracker as ScreenActionTracker).reportClick(VZAnalyticConstants.Value.EquipmentButton)
                    f2_2.a(info, fragment.findNavController())
                }
                else -> {
                    val info = equipmentInfo as EquipmentInfo.Extender
                    (fragment.analyticsTracker as ScreenActionTracker).reportClick(VZAnalyticConstants.Value.EquipmentButton)
                    f2_2.a(info, fragment.findNavController())
                }
            }
        }
    }

}
