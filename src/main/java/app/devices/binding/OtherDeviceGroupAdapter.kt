/*
 * Shows a group's devices, each row with an icon, a title, an optional subtitle and a remove
 * button. onCreateViewHolder checks the row layout's child views and wraps them in a
 * PcDeviceItemBinding inside an OtherDeviceViewHolder. onBindViewHolder fills those views from
 * deviceList and enables the button only when the adapter isn't read-only and the device's mac is
 * in neither extenderList nor stbList. The init block copies the constructor arguments into
 * read-only properties, and getItemCount follows deviceList.
 */
package app.devices.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.PcDeviceItemBinding
import app.binding2.DispatchClickListener
import app.build.BaseAdapter
import app.build.BaseViewHolder
import androidx.viewbinding.ViewBindings
import com.google.android.gms.internal.mlkit_vision_barcode.k9_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.utils.SecondaryButton
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlDevice
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlListWithDeviceDetails
import j3.ColorLoader

/**
 * extenderList and stbList are taken as MutableList but exposed as List, so this adapter only
 * reads them.
 */
class OtherDeviceGroupAdapter(deviceList: List<ParentalControlDevice>, parentalControlListWithDeviceDetails: ParentalControlListWithDeviceDetails, isReadOnly: Boolean,
                              otherDeviceGroupListener: GroupDeviceCallback, extenderList:MutableList<String>,stbList:MutableList<String>) : BaseAdapter<BaseViewHolder>() {
    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): BaseViewHolder {
        val view = app.dashboard.util.CommonUtils.inflateView(parent, R.layout.parental_other_group_device_detail_item, parent, false)
        // Looks up each child view in turn; the first missing one is reported by its resource name
        var missingId = R.id.deviceNameTextview
        val deviceNameTextview = ViewBindings.findChildViewById<TextView>(view, R.id.deviceNameTextview)
        if (deviceNameTextview != null) {
            missingId = R.id.deviceTypeIconView
            val deviceTypeIconView = ViewBindings.findChildViewById<ImageView>(view, R.id.deviceTypeIconView)
            if (deviceTypeIconView != null) {
                missingId = R.id.makeTextview
                val makeTextview = ViewBindings.findChildViewById<TextView>(view, R.id.makeTextview)
                if (makeTextview != null) {
                    // The root is cast rather than looked up, and it fills both the root slot and
                    // the layout slot of PcDeviceItemBinding.
                    val layout = view as ConstraintLayout
                    missingId = R.id.removeButton
                    val removeButton = ViewBindings.findChildViewById<SecondaryButton>(view, R.id.removeButton)
                    if (removeButton != null) {
                        val binding = PcDeviceItemBinding(layout, deviceNameTextview, deviceTypeIconView, makeTextview, layout, removeButton)
                        return OtherDeviceViewHolder(this, binding)
                    }
                }
            }
        }
        // This is reached only after a null lookup. For example, if the view tree has no
        // removeButton, the message names removeButton.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val viewHolder = holder as OtherDeviceViewHolder
        // With recycling off, a row whose subtitle was set GONE is never reused for another
        // device. That matters because nothing here sets the subtitle back to VISIBLE.
        viewHolder.setIsRecyclable(false)
        // position must lie within deviceList, or the lookup throws IndexOutOfBoundsException.
        val deviceItem = this.deviceList[position]
        deviceList.size
        val binding = viewHolder.binding
        val deviceClass = deviceItem.deviceClass
        binding.iconView.setImageResource(CommonUtils.getDeviceIconRes(deviceClass))
        binding.titleText.text = CommonUtils.getFirstNonBlankName(deviceItem.name,deviceItem.productName,deviceClass)
        var subTitle = k9_2.h(deviceItem)
        // A blank subtitle hides the text view entirely instead of showing an empty line.
        if(subTitle.isNotBlank()){
            binding.subtitleText.text  = subTitle
        }else{
            binding.subtitleText.visibility = View.GONE
        }
        val adapter = viewHolder.adapter
        // The listener is attached before the check, so the disabled branch must clear it again.
        // The enabled branch keeps it.
        binding.actionButton.setOnClickListener(DispatchClickListener(24, adapter, deviceItem))
        // adapter is the one stored in the holder, which onCreateViewHolder set to this adapter.
        // For example, with isReadOnly false but the device's mac listed in stbList, the button is
        // still disabled and greyed.
        if (adapter.isReadOnly || adapter.extenderList.contains(deviceItem.mac) || adapter.stbList.contains(deviceItem.mac)){
            binding.actionButton.isEnabled = false
            // Both branches set the text colour explicitly, the separator colour when disabled and
            // black when enabled, so every bind leaves the button in a defined state.
            binding.actionButton.setTextColor(ColorLoader.a(binding.rootView.context, R.color.view_line_separator_light))
            binding.actionButton.setOnClickListener (null)
        }else{
            binding.actionButton.isEnabled = true
            binding.actionButton.setTextColor(ColorLoader.a(binding.rootView.context, R.color.black))
        }
    }

    val deviceList: List<ParentalControlDevice>
    val extenderList: List<String>
    val isReadOnly: Boolean
    val otherDeviceGroupListener: GroupDeviceCallback
    val parentalControlListWithDeviceDetails: ParentalControlListWithDeviceDetails
    val stbList: List<String>

    /**
     * The properties are declared without initialisers, so this block must assign every one of
     * them before the instance is used.
     */
    init {
        this.deviceList = deviceList
        this.parentalControlListWithDeviceDetails = parentalControlListWithDeviceDetails
        this.isReadOnly = isReadOnly
        this.otherDeviceGroupListener = otherDeviceGroupListener
        this.extenderList = extenderList
        this.stbList = stbList
    }

    /**
     * The count is read from deviceList on each call and must agree with the positions that
     * onBindViewHolder indexes.
     */
    override fun getItemCount(): Int {
        return this.deviceList.size
    }
}
