/*
 * Footer holder for the device group cards adapter, built on a footer binding's root view.
 */
package app.devices

import app.binding.FooterBinding
import app.build.BaseViewHolder

class FooterViewHolder(
    val parentAdapter: DeviceGroupCardsAdapter,
    val binding: FooterBinding
) : BaseViewHolder(binding.rootView) {

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }
}
