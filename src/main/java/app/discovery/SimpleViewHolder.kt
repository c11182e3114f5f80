/*
 * Keeps an ImageLabelBinding and its owning SupportListAdapter; it adds no binding logic.
 */
package app.discovery

import app.binding.ImageLabelBinding
import app.build.BaseViewHolder
import app.support.adapter.SupportListAdapter

class SimpleViewHolder(
    val owner: SupportListAdapter,
    val binding: ImageLabelBinding
) : BaseViewHolder(binding.root)
