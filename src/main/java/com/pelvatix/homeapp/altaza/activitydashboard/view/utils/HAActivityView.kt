package com.pelvatix.homeapp.altaza.activitydashboard.view.utils

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.ActivityBubbleViewBinding

/**
 * The activity bubble of the motion dashboard: it holds layout ha_activity_bubble_view, whose
 * ripple background pulses once per level of detected activity.
 */
class HAActivityView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val binding: ActivityBubbleViewBinding = ActivityBubbleViewBinding.inflate(LayoutInflater.from(context))

    val bubbleView: RippleBackground
        get() = binding.rippleBackground as RippleBackground

    init {
        addView(binding.root)
    }

    /** Shows an activity level on the bubble: as many ripples as the level, none at zero. */
    fun updateState(state: Int, bubbleView: RippleBackground) {
        bubbleView.activityLevel = state
        bubbleView.rippleAmount = maxOf(state, 0)
        bubbleView.invalidate()
    }
}
