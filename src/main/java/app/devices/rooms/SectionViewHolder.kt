/*
 * Section row holder that keeps a support list adapter and an activity bubble binding, using the
 * binding's root as its item view.
 */
package app.devices.rooms

import app.binding.ActivityBubbleViewBinding
import app.build.BaseViewHolder
import app.support.adapter.SupportListAdapter

internal class SectionViewHolder(val adapter: SupportListAdapter, val binding: ActivityBubbleViewBinding) :
    BaseViewHolder(binding.rootView) {
    companion object {
        const val viewType = 0
    }
}
