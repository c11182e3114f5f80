/*
 * Scrolls like NestedScrollView, except that when setScrollable(false) is called it stops
 * intercepting and handling touch events, so those events go to its children or its parent
 * instead.
 */
package com.pelvatix.homeapp.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class CustomNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : NestedScrollView(context, attrs) {
    private var scrollable = true

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // The check short-circuits, so the superclass never sees the event while scrolling is off.
        return scrollable && super.onInterceptTouchEvent(ev!!)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return scrollable && super.onTouchEvent(ev!!)
    }

    fun setScrollable(scrollable: Boolean) {
        this.scrollable = scrollable
    }
}
