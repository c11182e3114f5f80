/*
 * Holds an EquipmentItemBinding row for a MultiTypeAdapter, keeping the adapter as host and using
 * the binding's constraintRoot as the item view.
 */
package app.awareness

import androidx.recyclerview.widget.RecyclerView
import app.binding.common.EquipmentItemBinding
import app.home.adapter.MultiTypeAdapter

class ItemBindingViewHolder(val host: MultiTypeAdapter, val binding: EquipmentItemBinding) : RecyclerView.ViewHolder(binding.constraintRoot)
