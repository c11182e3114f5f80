package app.devices.rooms

import app.binding.AdapterDeviceGroupListItemBinding
import app.binding2.DispatchClickListener
import app.build.BaseViewHolder

internal class DeviceViewHolder(private val presenter: RoomSelectionAdapter, val binding: AdapterDeviceGroupListItemBinding) :
    BaseViewHolder(binding.rootView) {
    companion object {
        const val viewType = 0
    }
    init {
        // Clicks on the whole row go to the adapter through DispatchClickListener with kind 4.
        binding.rootView.setOnClickListener(DispatchClickListener(4, presenter, this))
    }
}
