package app.accountsettings

import androidx.recyclerview.widget.RecyclerView
import headerbinding.ItemAccountSettingHeaderBinding

/**
 * Holds a header row's binding, whose headerText the adapter fills and re-pads on each bind.
 */
class HeaderViewHolder(val binding: ItemAccountSettingHeaderBinding) : RecyclerView.ViewHolder(binding.rootView)
