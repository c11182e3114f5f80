/*
 * Item holder for the bottom sheet groups adapter, built on the root layout of a device group item
 * binding.
 */
package app.devices

import app.binding.common.DeviceGroupItemBinding
import app.build.BaseViewHolder

class SectionViewHolder(
    val parentAdapter: BottomSheetGroupsAdapter,
    val binding: DeviceGroupItemBinding,
) : BaseViewHolder(binding.rootLayout) {

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }
}
