/*
 * Item holder for the device group cards adapter, built on the constraint root of a feature card
 * binding.
 */
package app.devices

import app.binding.common.FeatureCardBinding
import app.build.BaseViewHolder

class ItemViewHolder(
    val parentAdapter: DeviceGroupCardsAdapter,
    val binding: FeatureCardBinding,
) : BaseViewHolder(binding.constraintRoot) {

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }
}
