/*
 * Drives the idle pulse of SpeedTestStartButton, fading the pulse as it nears its outer limit.
 */
package com.pelvatix.homeapp.networkmanagament.equipment.view

import android.animation.ValueAnimator

class PulseAlphaListener(
    private val button: SpeedTestStartButton,
    private val fadeStart: Float
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) = button.run {
        pulseRadius = animation.animatedValue as Float
        // Alpha stays 255 until the radius passes fadeStart plus 80% of pulseRange, then falls
        // linearly to 0 over the last 20%; e.g. fadeStart 100, pulseRange 40: threshold 132,
        // radius 136 gives fade 0.5 and alpha 127.
        ringAlpha = if (pulseRadius >= fadeStart + pulseRange * 0.8) {
            val fade = (pulseRadius - (fadeStart + pulseRange * 0.8)) / (pulseRange * 0.2)
            (255 * (1 - fade)).toInt()
        } else 255
        invalidate()
    }
}
