package oc

import androidx.compose.ui.geometry.Size

/** A size of the given width and height. */
object oa_2 {
    @JvmStatic
    fun b(width: Float, height: Float): Size = Size(width, height)
}
