/*
 * Draws a divider below visible rows of the account settings list. It works out from the adapter's
 * categories which adapter positions are headers or the last item of a category, skips those, and
 * never draws below the last visible child.
 */
package app.accountsettings

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

class DividerItemDecoration(private val divider: Drawable, private val adapter: AccountSettingsAdapter, private val insetStart: Int) : RecyclerView.ItemDecoration() {

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        for (i in 0 until childCount - 1) {
            parent.getChildAt(i).also { view ->
                val index = parent.getChildAdapterPosition(view)
                // No divider below a header
                var currentPosition = 0
                for (category in adapter.accountSettings) {
                    if (index == currentPosition) {
                        return@also
                    }
                    currentPosition += category.items.size + 1
                }
                // No divider below the last item of a category
                currentPosition = 0
                for (category in adapter.accountSettings) {
                    currentPosition += 1
                    // After the +1 step, currentPosition is the category's first item, so the last
                    // item sits at that position plus size minus one. With categories of 2 and 3
                    // items, the skipped rows are 2 and 6.
                    if (index == category.items.size + currentPosition - 1) {
                        return@also
                    }
                    currentPosition += category.items.size
                }
                val params = view.layoutParams as RecyclerView.LayoutParams
                // The divider starts just below the child's bottom margin and takes the drawable's
                // intrinsic height. It is inset by insetStart on both the left and the right edge.
                val top = view.bottom + params.bottomMargin
                val bottom = top + divider.intrinsicHeight
                divider.setBounds(
                    parent.paddingLeft + insetStart,
                    top,
                    parent.width - parent.paddingRight - insetStart,
                    bottom
                )
                divider.draw(c)
            }
        }
    }
}
