package app.devices.rooms

import android.widget.ImageView
import android.widget.TextView
import app.binding.ActivityBubbleViewBinding
import app.build.BaseViewHolder

class SetupTipViewHolder(binding: ActivityBubbleViewBinding) : BaseViewHolder(binding.root) {
    val setupTipImage: ImageView = binding.setuptipsImage as ImageView
    val setupTipText: TextView = binding.setuptip as TextView
}
