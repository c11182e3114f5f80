/*
 * Draws a seek bar as a ruler. Before the track and thumb are drawn, each whole value from min to
 * max gets a vertical tick with its number above it, spaced evenly across the padded width. The
 * labels are 12 scaled pixels high, and half of that size sets each tick's half-height.
 */
package com.pelvatix.homeapp.altaza.setup.view.fragment

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * The sensitivity slider: a seek bar with a tick and its number drawn at every step of its
 * range, like a ruler.
 */
class RulerSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    /**
     * Scaled density makes the labels follow the user's font scale. This size also sets the tick
     * length.
     */
    val textSizePx: Int = (12 * context.resources.displayMetrics.scaledDensity).toInt()

    private val textPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textSize = textSizePx.toFloat()
            textAlign = Paint.Align.CENTER
        }
    }

    private val tickPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        strokeWidth = context.resources.displayMetrics.density
    }

    override fun onDraw(canvas: Canvas) {
        // With a zero or negative range no ticks are drawn, which also avoids dividing by zero.
        // For example, min 1 and max 5 give 4 steps and 5 ticks labelled 1 to 5.
        val steps = max - min
        if (steps > 0) {
            val left = paddingLeft.toFloat()
            val track = (width - paddingLeft - paddingRight).toFloat()
            val cy = height / 2f
            val tick = textSizePx / 2f
            for (i in 0..steps) {
                // For example, with 20px left padding and a 400px track, i=2 of 4 gives x = 20 +
                // 400*2/4 = 220.
                val x = left + track * i / steps
                canvas.drawLine(x, cy - tick, x, cy + tick, tickPaint)
                // The baseline sits one descent above the tick's top, so the number's lowest
                // pixels clear the tick.
                canvas.drawText((min + i).toString(), x, cy - tick - textPaint.descent(), textPaint)
            }
        }
        // The seek bar is drawn last, so its track and thumb lie over the ticks.
        super.onDraw(canvas)
    }
}
