package app.discovery

import app.build.BaseViewHolder
import layoutbinding.AdapterHomeDiscoveryGroupBinding

/** The holder of one discover rail card: the card's binding and the adapter that made it. */
class DiscoveryCarouselCompanion(
    val adapter: DiscoveryDeviceAdapter,
    val binding: AdapterHomeDiscoveryGroupBinding
) : BaseViewHolder(binding.root)
