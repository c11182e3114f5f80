/*
 * Holds one data-usage page: its container binding, the adapter that created it, and a fixed log
 * tag.
 */
package app.usage.ui

import app.binding.TypedContainerBinding
import app.build.BaseViewHolder

class DataUsageViewHolder(
    val adapter: DataUsageAdapter,
    val binding: TypedContainerBinding
) :
    BaseViewHolder(binding.anchor) {
    val tag = "DataUsageAdapter.ViewHolder"
}
