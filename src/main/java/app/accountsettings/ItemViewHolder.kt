package app.accountsettings

import androidx.recyclerview.widget.RecyclerView
import app.binding.common.EquipmentItemBinding

/**
 * Holds an item row's binding and its adapter, which onBindViewHolder passes into each row's click
 * listener.
 */
class ItemViewHolder(val adapter: AccountSettingsAdapter, val binding: EquipmentItemBinding) : RecyclerView.ViewHolder(binding.constraintRoot)
