/*
 * Row holder for equipment actions shown as plain text, built over one of two binding types. The
 * constructor used records which type in kind, and bind casts the stored binding back to that
 * type.
 */
package app.equipment.list

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelvatix.vz_common_mw_lib.template.models.EQTemplateAction
import app.binding.ItemRowBinding
import app.binding.common.EquipmentItemBinding
import androidx.viewbinding.ViewBinding as a_2

class DescriptionViewHolder : ActionViewHolder {

    private val kind:Int
    private val binding:a_2

    constructor(binding: ItemRowBinding):this(0,binding,binding.rootView)
    constructor(binding: EquipmentItemBinding):this(1,binding,binding.constraintRoot)

    private constructor(kind:Int,binding: a_2,view: ConstraintLayout):super(view){
        this.kind = kind
        this.binding = binding
    }

    override fun bind(
        action: EQTemplateAction,
        position: Int,
        equipmentClickListener: DeviceDetailsView
    ) {
        // Both kinds first set the row click handler. Kind 0 came from an ItemRowBinding and shows
        // both text and description; kind 1 came from an EquipmentItemBinding and shows only the
        // action text in its heading.
        when(kind){
            0->{
                super.bind(action, position, equipmentClickListener)
                (binding as ItemRowBinding).apply {
                    subtitle.text = action.text
                    title.text = action.description
                }
            }
            else->{
                super.bind(action, position, equipmentClickListener)
                ((binding as EquipmentItemBinding).headingView as TextView).text = action.text
            }
        }
    }
}
