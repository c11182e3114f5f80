/*
 * Slides a thumb view across its parent in step with a RecyclerView's horizontal scroll. Each
 * onScrolled adds dx to a running total, divides the total by the scroll range beyond the screen
 * width, and scales that fraction by the parent's free width.
 */
package com.pelvatix.homeapp.common.utils

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.OnScrollListener as BaseScrollListener

class TouchConsumer(var context: Context, var thumb: View) :
    BaseScrollListener() {
    private var scrolledDistance = 0
    private var translation = 0f
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val totalScrollRange: Float = recyclerView.computeHorizontalScrollRange().toFloat()
        val screenWidth = CommonUtils.getScreenWidth(context)
        val maxDistance = totalScrollRange - screenWidth
        scrolledDistance += dx
        // E.g. range 3000, screen 1000 and total 500 give 0.25; with 400 px free, the thumb sits
        // at 100.
        val percentOffset = scrolledDistance / maxDistance
        val thumbContainer = thumb.parent as ViewGroup
        val maxThumbDistance = thumbContainer.width - thumb.width
        // Vertical-only events keep the previous translation.
        if (dx != 0) {
            translation = percentOffset * maxThumbDistance
        }
        thumb.translationX = translation
    }
}
