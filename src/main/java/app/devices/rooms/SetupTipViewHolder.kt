/*
 * Holds a setup-tip row's image and text views, read once from the binding.
 */
package app.devices.rooms

import android.widget.ImageView
import android.widget.TextView
import app.binding.CompositeItemBinding
import app.build.BaseViewHolder

class SetupTipViewHolder(binding: CompositeItemBinding) : BaseViewHolder(binding.root) {
    val setupTipImage: ImageView = binding.setuptipsImage
    val setupTipText: TextView = binding.setuptip
}
