/*
 * Keeps an About row's ItemRowBinding and its owning adapter, which onBindViewHolder reads back.
 */
package app.support.adapter

import app.binding.ItemRowBinding
import app.build.BaseViewHolder

class AboutViewHolder(val adapter: SupportListAdapter, val binding: ItemRowBinding) : BaseViewHolder(binding.rootView) {
    companion object {
        @JvmField
        val VIEW_TYPE = 0
    }
}
