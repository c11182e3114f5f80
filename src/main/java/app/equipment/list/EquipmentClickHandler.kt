/*
 * Click listener for equipment rows: on click it casts the listener to RouterEquipmentPageFragment
 * and passes the row's action to handleTemplateAction, for the default and edit kinds alike.
 */
package app.equipment.list

import android.view.View
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.RouterEquipmentPageFragment
import com.pelvatix.vz_common_mw_lib.template.models.EQTemplateAction

class EquipmentClickHandler(
    val listener: DeviceDetailsView,
    val action: EQTemplateAction,
    position: Int,
    private val kind: Int = EquipmentActionViewHolder.DEFAULT_KIND
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            EquipmentActionViewHolder.DEFAULT_KIND -> {
                // The cast throws ClassCastException for any other DeviceDetailsView;
                // EquipmentAdapter always passes that fragment.
                listener as RouterEquipmentPageFragment
                listener.handleTemplateAction(action)
            }

            else -> {
                listener as RouterEquipmentPageFragment
                listener.handleTemplateAction(action)
            }
        }
    }
}
