package app.devices.rooms

import android.widget.ImageView
import android.widget.TextView

import app.binding.IconTextBinding
import app.build.BaseViewHolder

class ImageTextViewHolder(binding:IconTextBinding):BaseViewHolder(binding.rootLayout) {
    val image: ImageView = binding.img
    val heading: TextView = binding.heading
    val subHeading: TextView = binding.subHeading
}
