package app.devices3

import app.binding.DataUsageBarChartBinding
import app.build.BaseViewHolder

/** A supported router's card in [RouterCardAdapter]: the adapter and the card's views. */
class DeviceViewHolder(val adapter: RouterCardAdapter, val binding: DataUsageBarChartBinding) :
    BaseViewHolder(binding.rootView)
