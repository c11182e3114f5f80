/*
 * Holds a private copy of the devices and binds each one to a framework one-line text row. setData
 * swaps the whole copy and redraws all rows, and subclasses bind from the same protected list.
 */
package com.pelvatix.homeapp.parentalcontrols.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlDevice

/** The devices of the current group in the switch-devices sheet, one row each: name, else MAC. */
open class AssignedDevicesAdapter : RecyclerView.Adapter<AssignedDevicesAdapter.DeviceRow>() {

    class DeviceRow(val textView: TextView) : RecyclerView.ViewHolder(textView)

    protected val devices = ArrayList<ParentalControlDevice>()

    /**
     * Copies items instead of keeping the caller's list, so later edits to that list show only
     * after another setData call.
     */
    fun setData(items: List<ParentalControlDevice>) {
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
    }
}
