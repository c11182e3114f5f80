/*
 * Wraps a description item's constraint root as a view holder and keeps the owning adapter.
 */
package app.usage.ui

import app.build.BaseViewHolder
import app.binding.common.DescriptionItemBinding
import app.discovery.UsageAdapter

class UsageCardViewHolder(
    val owner: UsageAdapter,
    val binding: DescriptionItemBinding
) :
    BaseViewHolder(binding.getConstraintRoot())
