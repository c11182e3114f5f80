/*
 * Holds the image, heading and sub-heading views from a TutorialPagerItemBinding and passes its
 * root view to BaseViewHolder.
 */
package app.devices.rooms

import android.widget.ImageView
import android.widget.TextView

import app.binding.TutorialPagerItemBinding
import app.build.BaseViewHolder

class ImageTextViewHolder(binding:TutorialPagerItemBinding):BaseViewHolder(binding.rootView) {
    val image: ImageView = binding.img
    val heading: TextView = binding.heading
    val subHeading: TextView = binding.subHeading
}
