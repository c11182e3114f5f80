package com.pelvatix.homeapp.parentalcontrols.adapter

import com.pelvatix.homeapp.parentalcontrols.fragments.SwitchDevicesFragment
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlDevice

/**
 * The devices of other groups in the switch-devices sheet, shown as [AssignedDevicesAdapter] shows
 * them; tapping a row makes it the sheet's selected device.
 */
class OtherGroupDevicesAdapter : AssignedDevicesAdapter() {

    private var host: SwitchDevicesFragment? = null

    fun setData(items: List<ParentalControlDevice>, fragment: SwitchDevicesFragment) {
        host = fragment
        setData(items)
    }

    override fun onBindViewHolder(holder: DeviceRow, position: Int) {
        super.onBindViewHolder(holder, position)
        val device = devices[position]
        holder.textView.setOnClickListener {
            host?.let {
                it.selectedDevice = device
                it.selectedId = device.mac
            }
        }
    }
}
