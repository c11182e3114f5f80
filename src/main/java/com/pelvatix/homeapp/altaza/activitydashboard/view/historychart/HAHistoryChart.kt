package com.pelvatix.homeapp.altaza.activitydashboard.view.historychart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The bar chart of the activity history: one bar per period (hour, day...) whose height is the
 * activity level against the highest level shown. A null level draws no bar.
 */
class HAHistoryChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val density = context.resources.displayMetrics.density
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0, 119, 180) }
    private val baselinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.LTGRAY
        strokeWidth = density
    }
    private val bar = RectF()

    var levels: List<Long?> = emptyList()
        private set

    fun setData(levels: List<Long?>) {
        this.levels = levels
        invalidate()
    }

    /** Drops the bars, leaving an empty chart. */
    fun reset() {
        setData(emptyList())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bottom = (height - paddingBottom).toFloat()
        canvas.drawLine(paddingLeft.toFloat(), bottom, (width - paddingRight).toFloat(), bottom, baselinePaint)
        if (levels.isEmpty()) return
        val max = levels.maxOf { it ?: 0L }
        if (max <= 0L) return
        val slot = (width - paddingLeft - paddingRight).toFloat() / levels.size
        val gap = slot / 4f
        val usable = bottom - paddingTop
        levels.forEachIndexed { i, level ->
            if (level == null || level <= 0L) return@forEachIndexed
            val left = paddingLeft + slot * i + gap / 2f
            bar.set(left, bottom - usable * level / max, left + slot - gap, bottom)
            canvas.drawRoundRect(bar, 2 * density, 2 * density, barPaint)
        }
    }
}
