/*
 * Draws a divider drawable under the visible children of a RecyclerView, from leftInset to the
 * parent width minus right padding minus leftInset. getItemOffsets reserves room only under the
 * last adapter item, and only when drawLastDivider is set. onDraw skips the first child when
 * skipFirst is set, and skips the last visible child unless drawLastDivider is set. A null divider
 * draws nothing and reserves zero height.
 */
package com.pelvatix.homeapp.common.utils

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration as f1_2
import androidx.recyclerview.widget.RecyclerView.LayoutParams as j1_2
import androidx.recyclerview.widget.RecyclerView.State as s1_2

class BottomDividerDecoration(
    val divider: Drawable?,
    val leftInset: Int = 50,
    val skipFirst: Boolean = false,
    val drawLastDivider: Boolean = false,
) : f1_2() {
    /**
     * Only the last adapter position reserves room below it, and only with
     * drawLastDivider; every other item keeps the superclass offsets.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: s1_2) {
        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter
        if (
            drawLastDivider &&
                adapter != null &&
                position == adapter.itemCount - BottomDividerDecoration.Companion.LAST_ITEM_OFFSET
        ) {
            // With 10 items, position 9 gets a bottom offset equal to the divider's intrinsic
            // height.
            outRect.set(0, 0, 0, divider?.getIntrinsicHeight() ?: 0)
        } else {
            super.getItemOffsets(outRect, view, parent, state) // Use default behavior for other items
        }
    }
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: s1_2) {
        divider?.let {
            val right = parent.getWidth() - parent.paddingRight - leftInset
            val childCount = parent.childCount
            // This is a child index, not an adapter position, so with 5 visible children index 4
            // is skipped even when more items lie below.
            val lastItemIdx = childCount - BottomDividerDecoration.Companion.LAST_ITEM_OFFSET
            for (i in 0 until childCount) {
                if ((i == 0 && skipFirst) || (!drawLastDivider && lastItemIdx == i)) {
                    continue
                }
                val child = parent.getChildAt(i)
                // The divider goes below the child's bottom margin: bottom 200, margin 8 and
                // height 2 give bounds from 208 to 210.
                val top =
                    child.getBottom() +
                        (child.getLayoutParams() as j1_2).bottomMargin
                val bottom = top + it.getIntrinsicHeight()
                it.setBounds(leftInset, top, right, bottom)
                it.draw(canvas)
            }
        }
    }

    companion object {
        private const val LAST_ITEM_OFFSET: Int = 1
    }
}
