/*
 * Wraps an EquipmentItemBinding, using its root as the item view, together with its owning
 * DiscoveryCarouselAdapter.
 */
package app.discovery

import app.binding.common.EquipmentItemBinding
import app.build.BaseViewHolder

class DiscoveryGroupViewHolder(
    val parentAdapter: DiscoveryCarouselAdapter,
    val binding: EquipmentItemBinding
) : BaseViewHolder(binding.root) {

    companion object {
        val VIEW_TYPE = 0
    }
}
