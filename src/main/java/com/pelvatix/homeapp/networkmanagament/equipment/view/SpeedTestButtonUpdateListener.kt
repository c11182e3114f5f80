/*
 * Maps each animator frame onto one drawing property of the start button, chosen by mode. Mode 0
 * drives the ripple radius and fades the fill as it grows, mode 1 the base radius, mode 2 the
 * sweep angle, which also launches a fade animator, and any other mode only redraws. Every branch
 * ends with invalidate so the new value is drawn.
 */
package com.pelvatix.homeapp.networkmanagament.equipment.view

import android.animation.ValueAnimator

class SpeedTestButtonUpdateListener(
    private val button: SpeedTestStartButton,
    private val mode: Int
) : ValueAnimator.AnimatorUpdateListener {
    /**
     * Starts at Float.MAX_VALUE so the first frame always counts as coming from above 280.
     */
    private var lastSweep = Float.MAX_VALUE

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (mode) {
            0 -> {
                button.rippleRadius = animator.animatedValue as Float
                button.fillPaint.alpha =
                    (button.fillAlpha * (1 - (button.rippleRadius / button.baseRadius))).toInt()
                button.invalidate()
            }

            1 -> {
                button.baseRadius = animator.animatedValue as Float
                button.invalidate()
            }

            2 -> {
                button.sweepAngle = animator.animatedValue as Float
                // The 200 ms fade in mode 3 starts on the first update that reaches or passes
                // 280 on the way down.
                val previousSweep = lastSweep
                lastSweep = button.sweepAngle
                if (previousSweep > 280f && button.sweepAngle <= 280f) {
                    val alphaAnim = ValueAnimator.ofInt(255, 0).apply {
                        duration = 200
                        addUpdateListener(SpeedTestButtonUpdateListener(button, 3))
                    }
                    alphaAnim.start()
                }
                button.invalidate()
            }

            else -> {
                // the fade value is read but not applied; only a redraw is triggered
                animator.animatedValue as Int
                button.invalidate()
            }
        }
    }
}
