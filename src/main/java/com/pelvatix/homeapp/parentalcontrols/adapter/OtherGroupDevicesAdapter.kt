package com.pelvatix.homeapp.parentalcontrols.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelvatix.homeapp.parentalcontrols.fragments.SwitchDevicesFragment
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlDevice

/**
 * The devices of other groups in the switch-devices sheet, one row each (name, else MAC); tapping
 * a row makes it the sheet's selected device.
 */
class OtherGroupDevicesAdapter : RecyclerView.Adapter<OtherGroupDevicesAdapter.DeviceRow>() {

    class DeviceRow(val textView: TextView) : RecyclerView.ViewHolder(textView)

    private val devices = ArrayList<ParentalControlDevice>()
    private var host: SwitchDevicesFragment? = null

    fun setData(items: List<ParentalControlDevice>, fragment: SwitchDevicesFragment) {
        host = fragment
        devices.clear()
        devices.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = devices.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceRow =
        DeviceRow(
            LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
        )

    override fun onBindViewHolder(holder: DeviceRow, position: Int) {
        val device = devices[position]
        holder.textView.text = device.name ?: device.mac
        holder.textView.setOnClickListener {
            host?.let {
                it.selectedDevice = device
                it.selectedId = device.mac
            }
        }
    }
}
