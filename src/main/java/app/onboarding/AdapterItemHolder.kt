/*
 * View holder pairing a label binding with its MixedListAdapter, rooted at the binding's root
 * view.
 */
package app.onboarding

import app.binding.LabelBinding
import app.build.BaseViewHolder

class AdapterItemHolder(
    val mixedListAdapter: MixedListAdapter,
    val binding: LabelBinding
) : BaseViewHolder(binding.rootView)
