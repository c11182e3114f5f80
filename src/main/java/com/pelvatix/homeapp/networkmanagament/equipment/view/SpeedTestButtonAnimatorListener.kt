/*
 * Chains the start button's animations: each listener is built with a mode number and an object,
 * and when an animation ends it picks one action by that mode. Mode 0 starts a 500 ms sweep from
 * 360 to 0 whose end listener uses mode 1. Mode 1 resets the button, hides it and hands the
 * fragment a UI update. Mode 2 restarts the button's animation unless one is running, and any
 * other mode calls the object as a function. The object must match the mode, because each branch
 * casts it without checking.
 */
package com.pelvatix.homeapp.networkmanagament.equipment.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View

import com.pelvatix.homeapp.networkmanagament.equipment.fragment.speedtest.SpeedTestFragment2
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.speedtest.SpeedTestUiUpdater

class SpeedTestButtonAnimatorListener(
    private val mode: Int,
    private val refObject: Any?
) : Animator.AnimatorListener {
    /**
     * Only the end of an animation drives the chain; start, cancel and repeat do nothing here, and
     * Android's Animator still calls onAnimationEnd after a cancel.
     */
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        when (mode) {
            0 -> {
                val button = (refObject as SpeedTestStartButton)
                button.isExpanded = false
                // isAnimating is set before the collapse starts, so a mode 2 end that arrives
                // meanwhile skips its restart.
                button.isAnimating = true
                val secondaryCollapse = ValueAnimator.ofFloat(360f, 0f).apply {
                    duration = 500L
                    // Update mode 2 writes each value into sweepAngle, so the arc shrinks from a
                    // full 360 degrees to 0.
                    addUpdateListener(SpeedTestButtonUpdateListener(button, 2))
                    addListener(
                        SpeedTestButtonAnimatorListener(
                            1,
                            button
                        )
                    )
                }
                secondaryCollapse.start()
                // Stored on the button so the running collapse can be reached from there.
                button.secondaryAnimator = secondaryCollapse
            }

            1 -> {
                val button = (refObject as SpeedTestStartButton)
                // Clears both flags and both radii and cancels the ripple, so the hidden button
                // starts from rest next time.
                button.isAnimating = false
                button.pulseRadius = 0f
                button.rippleRadius = 0f
                button.rippleAnimator?.cancel()
                button.isLocked = false
                button.visibility = View.GONE
                (button.startTestListener as SpeedTestFragment2?)?.run {
                    withBinding(
                        SpeedTestUiUpdater(
                            this,
                            3
                        )
                    )
                }
            }

            2 -> {
                val button = (refObject as SpeedTestStartButton)
                // Restarts only when no collapse is running, and cancels the pulse first so two
                // animators don't drive the button at once.
                if (!button.isAnimating) {
                    button.pulseAnimator?.cancel()
                    button.startAnimation()
                }
            }

            else -> {
                (refObject as Function0<*>?)?.invoke()
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
