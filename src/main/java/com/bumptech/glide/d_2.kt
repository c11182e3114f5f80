package com.bumptech.glide

import android.os.Bundle
import androidx.compose.ui.geometry.Offset
import androidx.core.os.bundleOf

/**
 * Shared helpers: bundles of arguments and offsets in the plane.
 */
object d_2 {
    /** A bundle holding the pairs, keyed by their first part. */
    @JvmStatic
    fun h(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

    /** The offset ([x], [y]). */
    @JvmStatic
    @JvmName("c")
    fun c(x: Float, y: Float): Offset = Offset(x, y)
}
