/*
 * Holds a room row whose click goes to a dispatch listener with code 5, and blanks its two text
 * views when it is built.
 */
package app.devices.rooms

import android.widget.TextView
import app.binding.ActivityBubbleViewBinding
import app.binding2.DispatchClickListener
import app.build.BaseViewHolder

class RoomItemViewHolder(
    val state: RoomSelectionAdapter,
    val binding: ActivityBubbleViewBinding
) : BaseViewHolder(binding.rootView) {

    init {
        binding.rootView.setOnClickListener(DispatchClickListener(5, state, this))
        (binding.roomNameText as TextView).text = ""
        (binding.frameParentLayout as TextView).text = ""
    }
}
