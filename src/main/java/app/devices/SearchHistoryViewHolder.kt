/*
 * Holds one search history row, with its root layout as item view and its binding for the adapter
 * to fill.
 */
package app.devices

import app.binding.ImageLabelBinding
import app.build.BaseViewHolder

class SearchHistoryViewHolder(
    val adapter: SearchHistoryAdapter,
    val binding: ImageLabelBinding,
) : BaseViewHolder(binding.rootLayout)
