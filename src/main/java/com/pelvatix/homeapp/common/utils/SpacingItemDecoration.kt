/*
 * Sets item offsets for a RecyclerView from the item's adapter position, the chosen decoration
 * type and whether the layout is a grid. First a branch for the type sets offsets. Then, except
 * for type 3, a second block sets them again by layout kind, and its values win wherever both
 * write.
 */
package com.pelvatix.homeapp.common.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
    val spacing: Int,
    val marginItemDecorationType: MarginItemDecoration.MarginItemDecorationType,
    val spanCount: Int = 2,
    val edgeMargin:Int = 12
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position: Int = parent.getChildAdapterPosition(view)
        // branches are chosen by the position of the type in its enum declaration
        when (marginItemDecorationType.ordinal) {
            // Two-column style with spacing on the outer edge and a quarter on the inner edge.
            // With spanCount 2 and spacing 40, position 4 gets left 40 and right 10, and position
            // 5 gets left 10 and right 40. Positions 0 and 1 get no top offset, a fixed test that
            // matches the first row only when spanCount is 2.
            0 -> {
                if (position % spanCount == 0) {
                    outRect.left = spacing
                    outRect.right = spacing / 4
                } else {
                    outRect.left = spacing / 4
                    outRect.right = spacing
                }
                if (position > 1) {
                    outRect.top = CommonUtils.dipToPx(12, parent.context)
                }
            }
            // Uses a fixed 6 dp inner gap and a 16 dp top gap. The early return means the layout
            // block below never runs for this type, so edgeMargin has no effect here.
            3 -> {
                if (position % spanCount == 0) {
                    outRect.left = spacing
                    outRect.right = CommonUtils.dipToPx(6, parent.context)
                } else {
                    outRect.left =  CommonUtils.dipToPx(6, parent.context)
                    outRect.right = spacing
                }
                if (position > 1) {
                    outRect.top = CommonUtils.dipToPx(16, parent.context)
                }
                return
            }
            else -> {
                // Row style: the first item starts with spacing, every later item gets a 12 dp
                // left gap, and the last item also gets spacing on the right.
                if (position == 0) {
                    outRect.left = spacing
                } else {
                    val adapter = parent.adapter
                    if (adapter != null && position == adapter.itemCount - 1) {
                        outRect.left = CommonUtils.dipToPx(12, parent.context)
                        outRect.right = spacing
                    } else
                        outRect.left = CommonUtils.dipToPx(12, parent.context)
                }
            }
        }
        // This block runs after the type branch (type 3 returns before it), so it replaces the left
        // offset set above. In a grid it also replaces right, and top past position 1.
        if (parent.layoutManager is GridLayoutManager) {
            if (position % spanCount == 0) {
                outRect.left = spacing
                outRect.right = spacing / 4
            } else {
                outRect.left = spacing / 4
                outRect.right = spacing
            }
            if (position > 1) {
                outRect.top = CommonUtils.dipToPx(12, parent.context)
            }

        } else {
            // Same row rule, with the left gap taken from edgeMargin in dp instead of a fixed 12,
            // so a non-default edgeMargin changes these items for every type but 3.
            if (position == 0) {
                outRect.left = spacing
            } else {
                val adapter = parent.adapter
                if (adapter != null && position == adapter.itemCount - 1) {
                    outRect.left = CommonUtils.dipToPx(edgeMargin, parent.context)
                    outRect.right = spacing
                } else
                    outRect.left = CommonUtils.dipToPx(edgeMargin, parent.context)
            }
        }
    }
}
