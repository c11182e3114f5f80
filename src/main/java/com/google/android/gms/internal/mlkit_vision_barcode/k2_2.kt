package com.google.android.gms.internal.mlkit_vision_barcode

import android.animation.TimeInterpolator
import android.content.Context
import com.google.android.material.motion.MotionUtils

/**
 * Shared helpers: motion durations and easings of the theme.
 */
object k2_2 {

    /** The duration the theme gives for [attrResId], or [defaultDuration] when it gives none. */
    @JvmStatic
    fun p(context: Context, attrResId: Int, defaultDuration: Int): Int =
        MotionUtils.resolveThemeDuration(context, attrResId, defaultDuration)

    /** The easing the theme gives for [attrResId], or [defaultInterpolator] when it gives none. */
    @JvmStatic
    fun q(context: Context, attrResId: Int, defaultInterpolator: TimeInterpolator): TimeInterpolator =
        MotionUtils.resolveThemeInterpolator(context, attrResId, defaultInterpolator)
}
