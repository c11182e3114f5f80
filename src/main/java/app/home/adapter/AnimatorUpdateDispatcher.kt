/*
 * Maps each frame of a ValueAnimator onto one of several animated objects, picked by the integer
 * kind fixed at construction. On every update the target is cast to the type its kind expects, and
 * for most kinds the current animated value is pushed into it before it is redrawn or its alpha
 * set. Kinds 0, 2, 3 and any unlisted kind need an animator producing Float values, and a target
 * of the wrong type throws ClassCastException on the first frame.
 */
package app.home.adapter

import android.animation.ValueAnimator
import androidx.media3.ui.DefaultTimeBar
import com.airbnb.lottie.AsyncUpdates
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.c_2
import com.pelvatix.homeapp.networkmanagament.equipment.view.SpeedometerView
import fade.FadingOverlay

/**
 * Animator update listener whose behaviour is chosen by [kind]; [target] is the object being animated.
 */
class AnimatorUpdateDispatcher(
    val kind: Int,
    val target: Any?,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            0 -> {
                val bar = target as DefaultTimeBar
                bar.F = animator.animatedValue as Float
                bar.invalidate(bar.a)
            }

            1 -> {
                val drawable = target as LottieDrawable
                // Falls back to the global default when the drawable has no own setting
                if ((drawable.K ?: c_2.a) == AsyncUpdates.ENABLED) {
                    drawable.invalidateSelf()
                } else {
                    drawable.p?.r(drawable.b.d())
                }
            }

            2 -> {
                val overlay = target as FadingOverlay
                val floatValue = animator.animatedValue as Float
                // Scales the fraction to the 0 to 255 alpha range and truncates it, so 0.5 gives
                // 127.5, stored as 127, and 1.0 gives 255; the unscaled fraction is kept
                // separately as the fade progress.
                overlay.fadeDrawable.setAlpha((floatValue * 255.0f).toInt())
                overlay.fadeProgress = floatValue
            }

            3 -> {
                val delegate = target as com.google.android.material.textfield.k_2
                val floatValue = animator.animatedValue as Float
                delegate.d.setAlpha(floatValue)
            }

            else -> {
                // Every kind other than 0 to 3 lands here, so an unknown kind still expects a
                // SpeedometerView target.
                val view = target as SpeedometerView
                view.currentValue = animator.animatedValue as Float
                view.invalidate()
            }
        }
    }
}
