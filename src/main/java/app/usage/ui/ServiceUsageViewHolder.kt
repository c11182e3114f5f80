/*
 * Wraps a LayoutViewBinding's root as a view holder and keeps the adapter that owns it.
 */
package app.usage.ui

import app.build.BaseViewHolder
import app.home3.LayoutViewBinding
import app.support.adapter.SupportListAdapter

class ServiceUsageViewHolder(
    val owner: SupportListAdapter,
    val binding: LayoutViewBinding
) :
    BaseViewHolder(binding.root)
