package app.devices

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding2.DispatchClickListener
import app.build.BaseViewHolder
import app.parentalcontrol.ParentalControlBottomSheetListItemModel
import com.pelvatix.homeapp.R
import devices.BottomSheetGroupsListener

/**
 * The rows of the assign-to-group sheet: one per device group (type 1) and the create group row.
 * A tap selects the row (DispatchClickListener kind 8); the sheet reads the selection from [items].
 */
class BottomSheetGroupsAdapter(
    val context: Context,
    val items: MutableList<ParentalControlBottomSheetListItemModel>,
    val listener: BottomSheetGroupsListener
) : RecyclerView.Adapter<BaseViewHolder>() {

    /** Set when the selected group already holds as many devices as a group may. */
    var limitReached = false

    /** The sheet the rows belong to (the same as [listener]). */
    val callback: BottomSheetGroupsListener
        get() = listener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.device_group_item, parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = items[position]
        val heading = holder.itemView.findViewById<TextView>(R.id.heading_text)
        if (item.type == 1) {
            heading?.text = item.node?.name
        } else {
            heading?.setText(R.string.create_a_device_group)
        }
        holder.itemView.isSelected = item.isSelected
        holder.itemView.setOnClickListener(DispatchClickListener(8, item, this))
    }

    override fun getItemViewType(position: Int): Int = items[position].type

    override fun getItemCount(): Int = items.size
}
