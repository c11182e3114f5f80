/*
 * Keeps a supported-device row binding with its adapter and adds no behaviour.
 */
package app.devices.rooms

import app.binding.SupportedDeviceBinding as StaticItemBinding
import app.build.BaseViewHolder

class SimpleItemViewHolder(
    val adapter: SupportedDevicesAdapter,
    val binding: StaticItemBinding
) : BaseViewHolder(binding.rootView)
