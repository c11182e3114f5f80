/*
 * Adds gaps between list rows; RecyclerView asks getItemOffsets for each child during layout.
 */
package decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelvatix.homeapp.R

/** Leaves a gap of 8dp below every item of a list but the last. */
class ItemSpacingDecoration(context: Context?) : RecyclerView.ItemDecoration() {
    /**
     * A null context means no gap.
     */
    private val spacing: Int = context?.resources?.getDimensionPixelSize(R.dimen.dimen_8) ?: 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // With 5 items last is 4, so rows 0 to 3 get the gap; with no adapter last is -1, so none
        // do.
        val last = (parent.adapter?.itemCount ?: 0) - 1
        if (position != RecyclerView.NO_POSITION && position < last) {
            outRect.bottom = spacing
        }
    }
}
