package com.pelvatix.homeapp.common.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A pager indicator drawn as a row of short dashes; the dash of the current page is drawn
 * darker than the others.
 */
class DashIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val density = context.resources.displayMetrics.density
    private val dashWidth = 16f * density
    private val dashGap = 6f * density

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = 3f * density
        strokeCap = Paint.Cap.ROUND
    }

    var pageCount: Int = 0
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }

    var currentPage: Int = 0
        private set

    fun setCurrentPage(page: Int) {
        currentPage = page
        if (page >= pageCount) pageCount = page + 1
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val wanted = if (pageCount == 0) 0 else (pageCount * dashWidth + (pageCount - 1) * dashGap).toInt()
        setMeasuredDimension(
            resolveSize(wanted + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize((paint.strokeWidth + paddingTop + paddingBottom).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (pageCount == 0) return
        val total = pageCount * dashWidth + (pageCount - 1) * dashGap
        var x = (width - total) / 2f
        val y = height / 2f
        for (i in 0 until pageCount) {
            paint.color = if (i == currentPage) Color.BLACK else Color.LTGRAY
            canvas.drawLine(x, y, x + dashWidth, y, paint)
            x += dashWidth + dashGap
        }
    }
}
