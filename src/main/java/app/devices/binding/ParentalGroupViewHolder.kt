/*
 * One holder type serves three adapters. Each constructor records its adapter and binding and
 * fixes viewType, which tells which concrete type sits behind the general binding field: 0 and 2
 * hold a PcDeviceItemBinding, 1 an AltaZaBinding.
 */
package app.devices.binding

import app.binding.AltaZaBinding
import app.binding.PcDeviceItemBinding
import app.build.BaseViewHolder
import androidx.viewbinding.ViewBinding as a_2

class ParentalGroupViewHolder : BaseViewHolder, AcknowledgeContinuation {
    val adapter: DeviceItemBinder
    val binding: a_2

    /** Which layout the row has: 0 a removable device (RemoveGroupAdapter), 1 a device list row (DeviceListAdapter), 2 an addable device (AddDeviceHeaderAdapter). */
    val viewType: Int

    companion object {
        const val TYPE = 0
    }

    constructor(adapter: RemoveGroupAdapter, binding: PcDeviceItemBinding) : super(binding.rootView){
        this.viewType = 0
        this.adapter = adapter
        this.binding = binding
    }

    /**
     * This constructor takes its root view from binding.root, whereas the other two use rootView.
     */
    constructor(adapter: DeviceListAdapter, binding: AltaZaBinding) : super(binding.root){
        this.viewType = 1
        this.adapter = adapter
        this.binding = binding
    }


    constructor(adapter: AddDeviceHeaderAdapter, binding: PcDeviceItemBinding) : super(binding.rootView){
        this.viewType = 2
        this.adapter = adapter
        this.binding = binding
    }
}
