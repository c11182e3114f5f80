package app.fragment3

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.FrameLayout

// Moves itself to the front of its parent every time it draws.
class BringToFrontLayout(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    override fun onDraw(canvas: Canvas) {
        bringToFront()
        super.onDraw(canvas)
    }
}
