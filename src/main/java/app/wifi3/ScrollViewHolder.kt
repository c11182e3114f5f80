/*
 * Wraps a description item binding whose root must be a NestedScrollView, or construction throws
 * ClassCastException.
 */
package app.wifi3

import androidx.core.widget.NestedScrollView
import app.binding.common.DescriptionItemBinding
import app.build.BaseViewHolder

class ScrollViewHolder(
    val viewModel: WifiNetworkView?,
    val binding: DescriptionItemBinding
) : BaseViewHolder(binding.rootView as NestedScrollView)
