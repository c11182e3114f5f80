package app.fragment3

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

// Moves itself to the front of its parent when it draws behind another child.
class BringToFrontLayout(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    override fun onDraw(canvas: Canvas) {
        if ((parent as? ViewGroup)?.let { it.getChildAt(it.childCount - 1) !== this } == true) bringToFront()
        super.onDraw(canvas)
    }
}
