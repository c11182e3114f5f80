/*
 * Device row holder whose row root gets a DispatchClickListener built from code 4, the adapter and
 * this holder.
 */
package app.devices.rooms

import app.binding.DeviceViewHolderBinding
import app.binding2.DispatchClickListener
import app.build.BaseViewHolder

internal class DeviceViewHolder(val state: RoomSelectionAdapter, val binding: DeviceViewHolderBinding) :
    BaseViewHolder(binding.rootView) {
    companion object {
        /**
         * SectionViewHolder uses the same view type value, 0.
         */
        const val viewType = 0
    }
    init {
        binding.rootView.setOnClickListener(DispatchClickListener(4, state, this))
    }
}
