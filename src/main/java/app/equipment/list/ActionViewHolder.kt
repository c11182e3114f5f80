/*
 * Base for the equipment list's row holders: bind makes the whole row view clickable, giving an
 * EquipmentClickHandler the action and position so it can report clicks to the listener.
 */
package app.equipment.list

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelvatix.vz_common_mw_lib.template.models.EQTemplateAction
import androidx.recyclerview.widget.RecyclerView.ViewHolder as w1_2

abstract class ActionViewHolder(view: ConstraintLayout) : w1_2(view) {
    val clickTarget: View = view
    open fun bind(action: EQTemplateAction, position: Int, equipmentClickListener: DeviceDetailsView) {
        val clkListener = EquipmentClickHandler(listener = equipmentClickListener, action = action, position = position)
        clickTarget.setOnClickListener(clkListener)
    }
}
