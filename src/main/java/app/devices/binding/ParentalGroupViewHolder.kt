package app.devices.binding

import app.binding.AltaZaBinding
import app.binding.PcDeviceItemBinding
import app.build.BaseViewHolder
import androidx.viewbinding.ViewBinding as a_2

/**
 * One holder type serves three adapters; each constructor stores its adapter and binding and
 * passes that binding's root view to the base class.
 */
class ParentalGroupViewHolder : BaseViewHolder, AcknowledgeContinuation {
    val adapter: DeviceItemBinder
    val binding: a_2

    companion object {
        const val TYPE = 0
    }

    constructor(adapter: RemoveGroupAdapter, binding: PcDeviceItemBinding) : super(binding.rootView){
        this.adapter = adapter
        this.binding = binding
    }

    constructor(adapter: DeviceListAdapter, binding: AltaZaBinding) : super(binding.root){
        this.adapter = adapter
        this.binding = binding
    }


    constructor(adapter: AddDeviceHeaderAdapter, binding: PcDeviceItemBinding) : super(binding.rootView){
        this.adapter = adapter
        this.binding = binding
    }
}
