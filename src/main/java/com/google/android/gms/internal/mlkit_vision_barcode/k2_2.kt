package com.google.android.gms.internal.mlkit_vision_barcode

import android.animation.TimeInterpolator
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import com.google.android.material.motion.MotionUtils

/**
 * Shared helpers: motion durations and easings of the theme, and images loaded from the network.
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

    /** Shows the image that [model] (a URL) points to, loaded in the background. */
    @Composable
    @JvmStatic
    fun a(model: Any?, contentDescription: String?, modifier: Modifier, contentScale: ContentScale) {
        AsyncImage(model = model, contentDescription = contentDescription, modifier = modifier, contentScale = contentScale)
    }

    /** The same, for code that passes its composer itself. */
    @JvmStatic
    @JvmName("aInComposer")
    @Suppress("UNCHECKED_CAST")
    fun a(
        model: Any?,
        contentDescription: String?,
        modifier: Modifier,
        contentScale: ContentScale,
        composer: Composer,
        changed: Int,
    ) {
        val content: @Composable () -> Unit = { a(model, contentDescription, modifier, contentScale) }
        (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
