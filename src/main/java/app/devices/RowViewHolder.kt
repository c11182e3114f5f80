/*
 * Row holder for the device group cards adapter, built on the root view of a device group list
 * item binding.
 */
package app.devices

import app.binding.AdapterDeviceGroupListItemBinding
import app.build.BaseViewHolder

class RowViewHolder(
    val parentAdapter: DeviceGroupCardsAdapter,
    val binding: AdapterDeviceGroupListItemBinding,
) : BaseViewHolder(binding.rootView) {

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }
}
