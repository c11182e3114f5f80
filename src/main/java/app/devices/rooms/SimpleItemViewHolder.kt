package app.devices.rooms

import app.binding.StaticItemBinding
import app.build.BaseViewHolder

class SimpleItemViewHolder(
    val adapter: SupportedDevicesAdapter,
    val binding: StaticItemBinding
) : BaseViewHolder(binding.rootView)
