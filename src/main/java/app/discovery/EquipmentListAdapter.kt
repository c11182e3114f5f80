package app.discovery

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.AdapterDeviceGroupListItemBinding
import app.dashboard.callbacks.EquipmentListFragmentHolder
import com.pelvatix.homeapp.app.dashboard.EquipmentInfo

/**
 * The equipment list screen's rows: the router and each extender, one row each. A tap opens the
 * equipment's page through [EquipmentClickListener] (kind 0 router, 1 extender), with the
 * fragment held by [equipmentClickHandler].
 */
class EquipmentListAdapter(
    val context: Context,
    val equipmentClickHandler: EquipmentListFragmentHolder
) : RecyclerView.Adapter<ReflectiveViewHolder>() {

    private var items: List<EquipmentInfo> = emptyList()

    /** Shows [list] in place of the current rows. */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<EquipmentInfo>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReflectiveViewHolder =
        ReflectiveViewHolder(
            this,
            AdapterDeviceGroupListItemBinding.inflate(LayoutInflater.from(parent.context), parent as RecyclerView)
        )

    override fun onBindViewHolder(holder: ReflectiveViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.config
        when (item) {
            is EquipmentInfo.Router -> {
                binding.deviceName.text = item.routerDetails.deviceName
                binding.make.text = item.routerDetails.model
                binding.rootView.setOnClickListener(EquipmentClickListener(item, this, 0))
            }
            is EquipmentInfo.Extender -> {
                binding.deviceName.text = item.deviceDetails.locationName ?: item.deviceDetails.details.name
                binding.make.text = item.deviceDetails.deviceModel
                binding.rootView.setOnClickListener(EquipmentClickListener(item, this, 1))
            }
        }
    }
}
