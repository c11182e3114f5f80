/*
 * Custom ConstraintLayout that inflates a layout containing a tick image and plays a pop-in
 * animation on it. The tick scales from zero to full size on both axes at once over 500 ms, with
 * an overshoot that takes it briefly past full size before it settles.
 */
package com.pelvatix.homeapp.altaza.settings.utils

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelvatix.homeapp.R
import snackbar.SnackbarAnimator

class SnackbarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs, 0), SnackbarAnimator {
    val tickImage: ImageView

    override fun prepare(snackbarBottom: Int) {
    }

    /**
     * The X and Y animators share one AnimatorSet, so both start together and follow the same
     * interpolator and duration.
     */
    override fun animateIn(centerX: Int, centerY: Int) {
        val scaleXAnimator = ObjectAnimator.ofFloat(tickImage, View.SCALE_X, 0f, 1f)
        val scaleYAnimator = ObjectAnimator.ofFloat(tickImage, View.SCALE_Y, 0f, 1f)

        val anim = AnimatorSet()
        anim.setInterpolator(OvershootInterpolator())
        anim.setDuration(500L)
        anim.playTogether(scaleXAnimator, scaleYAnimator)
        anim.start()
    }

    /**
     * The layout must be inflated into this view before findViewById runs, or the lookup cannot
     * find tickImage. Turning off clipToPadding lets children draw into the padding area.
     */
    init {
        View.inflate(context, R.layout.snackbar_view, this)
        clipToPadding = false
        tickImage = findViewById<ImageView>(R.id.tickImage)!!
    }
}
