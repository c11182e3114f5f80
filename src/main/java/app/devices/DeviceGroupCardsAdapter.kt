/*
 * Flattens the parent-control groups into one list of items, built once when the adapter is made,
 * so later changes to the given lists show only in a new adapter. Each item's class picks its view
 * type, the view type picks the holder made in onCreateViewHolder, and onBindViewHolder checks the
 * holder's class to fill it from the item at the same position. Title and device rows get their
 * click listeners on each bind; footers only take space.
 */
package app.devices

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.foundation.text.t0_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.AdapterDeviceGroupListItemBinding
import app.binding.FooterBinding
import app.binding.common.FeatureCardBinding
import app.binding2.DispatchClickListener
import app.build.BaseAdapter
import app.build.BaseViewHolder
import app.parentalcontrol.DeviceGroupTitleModel
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.utils.DeviceHolder
import com.pelvatix.homeapp.networkmanagament.devices.model.ParentalControlListItemModel
import com.pelvatix.homeapp.parentalcontrols.DeviceGroupImageView
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.DeviceDetails

/**
 * The device group cards list: each group of [parentalControlList] is a card of its title (a tap
 * opens the group), a row for each of its devices found in [devices] (a tap opens the device) and
 * a footer that closes the card. Taps go to [listener]. [groupName], [groupSubtitle] and [status]
 * describe the header of a card list, for FragmentActionClickListener kind 10; no row shows them.
 */
class DeviceGroupCardsAdapter(
    val listener: t0_2,
    val groupName: String?,
    val groupSubtitle: String?,
    val status: String?,
    val parentalControlList: List<ParentalControlListItemModel>,
    val devices: List<DeviceDetails>,
) : BaseAdapter<BaseViewHolder>() {

    /** The cards' items in order: a DeviceGroupTitleModel, its DeviceDetails, then a footer (Unit). */
    private val items: List<Any> = parentalControlList.mapNotNull { it.node }.flatMap { group ->
        val macs = group.devices.orEmpty().map { it.mac }
        // The count is the size of the group's own device list, so it can exceed the device rows
        // shown when some of those devices are absent from devices.
        val title = DeviceGroupTitleModel(
            group.name.orEmpty(),
            group.devices?.size ?: 0,
            group.parentalControlId,
            group.colorCode,
            group.imageUrl,
            group.imageAddedAt
        )
        // Rows keep the order of devices, not the group's, e.g. a group holding A and B with
        // devices [A, C] gives title, A, footer: three items, and a count of 2 on the title.
        listOf<Any>(title) + devices.filter { it.mac in macs } + Unit
    }

    /**
     * Each group adds two items besides its devices, so three groups with no matching devices
     * still give six.
     */
    override fun getItemCount(): Int = items.size

    /**
     * Anything that is neither a title nor a device is one of the Unit footers.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is DeviceGroupTitleModel -> TITLE
        is DeviceDetails -> DEVICE
        else -> FOOTER
    }

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TITLE -> {
                // The title card reuses the group item layout, and its views are looked up by id
                // and wrapped in FeatureCardBinding.
                val root = inflater.inflate(R.layout.device_group_item, parent, false) as ConstraintLayout
                ItemViewHolder(
                    this,
                    FeatureCardBinding(
                        root,
                        root.findViewById<View>(R.id.pfpView),
                        root.findViewById<TextView>(R.id.heading_text),
                        root.findViewById<View>(R.id.dec_text),
                        1
                    )
                )
            }
            DEVICE -> RowViewHolder(this, AdapterDeviceGroupListItemBinding.inflate(inflater, parent))
            else -> {
                // The footer binds no views: it is the card's closing space.
                val footer = View(parent.context)
                // The footer fills the width and is dimen_16 tall.
                footer.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    parent.resources.getDimensionPixelSize(R.dimen.dimen_16)
                )
                FooterViewHolder(this, FooterBinding(footer))
            }
        }
    }

    /**
     * Footer holders match neither branch, so nothing is bound to them.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (holder) {
            is ItemViewHolder -> {
                val model = items[position] as DeviceGroupTitleModel
                val binding = holder.binding
                // groupSize both chooses the plural form and fills the number in it.
                binding.textView.text = model.groupName
                (binding.secondView as TextView).text = binding.root.resources.getQuantityString(
                    R.plurals.devices_count_label, model.groupSize, model.groupSize
                )
                // The image is loaded, with the time it was added, only when the group has a URL.
                if (model.imageUrl != null) {
                    (binding.firstView as DeviceGroupImageView).loadImage(model.imageUrl to model.imageAddedAt)
                }
                // The title's tap carries its model, so the listener knows which group was tapped.
                binding.constraintRoot.setOnClickListener(DispatchClickListener(11, this, model))
            }
            is RowViewHolder -> {
                val device = items[position] as DeviceDetails
                val binding = holder.binding
                binding.deviceTypeIcon.setImageResource(CommonUtils.getDeviceIcon(device.deviceClass))
                binding.deviceName.text = CommonUtils.getDeviceName(device.name, device.productName, device.deviceClass)
                // The model name is also shown on the make text, and whether it is blank decides
                // which of the two ea_2 calls gets that view.
                val modelName = CommonUtils.getDeviceModelName(device.name, device.productName, device.deviceClass)
                binding.make.text = modelName
                if (modelName.isNotBlank()) ea_2.T(binding.make) else ea_2.z(binding.make)
                // Only an online device states its connection, as in the unassigned devices list.
                (binding.wifiStrength as TextView).text = if (device.status == true) DeviceHolder.getState(device) else ""
                // The row's tap carries its DeviceDetails.
                binding.container.setOnClickListener(DispatchClickListener(10, this, device))
            }
        }
    }

    /**
     * These are the view types; they must stay distinct, since one of them picks each holder.
     */
    private companion object {
        const val TITLE = 0
        const val DEVICE = 1
        const val FOOTER = 2
    }
}
