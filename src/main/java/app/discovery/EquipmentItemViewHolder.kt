/*
 * Wraps a description-row binding and exposes its content and thumb views, cast to ImageView, as
 * the equipment image and the remove button.
 */
package app.discovery

import android.widget.ImageView
import android.widget.RelativeLayout
import app.binding.common.DescriptionItemBinding
import app.build.BaseViewHolder

class EquipmentItemViewHolder(binding: DescriptionItemBinding) :
    BaseViewHolder(binding.rootView as RelativeLayout) {
    val equipmentImage = binding.contentView as ImageView
    val removeButton = binding.thumbView as ImageView
}
