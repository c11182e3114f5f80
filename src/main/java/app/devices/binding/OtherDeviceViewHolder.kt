/*
 * Holds a device row's PcDeviceItemBinding together with the OtherDeviceGroupAdapter that created
 * it, rooted at the binding's rootView.
 */
package app.devices.binding

import app.binding.PcDeviceItemBinding
import app.build.BaseViewHolder

class OtherDeviceViewHolder(val adapter : OtherDeviceGroupAdapter, val binding : PcDeviceItemBinding) : BaseViewHolder(binding.rootView) {
    companion object {
        const val TYPE = 0
    }
}
