package app.home

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.dashboard.init.ActionDispatcher
import app.binding.TitleBinding
import app.home.ArrowBubbleDrawable.ArrowPosition

class BubblePopup2(
    private val context: Context,
    private val anchorView: View,
    private val arrowX: Int,
    private val screenWidth: Int
) : TooltipPopupWindow(context, anchorView, arrowX, null) {

    private val binding: Lazy<TitleBinding> = lazy(ActionDispatcher(17, this))

    init {
        initialize()
    }

    override fun getAnchorView(): View = anchorView

    override fun getHostContext(): Context = context

    override fun createBackground(): Drawable {
        val loc = IntArray(2)
        anchorView.getLocationOnScreen(loc)
        val half = width / 2
        val adjustedX = when {
            arrowX + half > screenWidth -> {
                Math.abs(screenWidth - width - dimension - arrowX)
            }
            arrowX < half -> {
                dimension + arrowX
            }
            else -> {
                half
            }
        }
        val arrowTop = ArrowBubbleDrawable(context, adjustedX.toFloat(), ArrowPosition.TOP)
        val arrowBottom = ArrowBubbleDrawable(context, adjustedX.toFloat(), ArrowPosition.BOTTOM)
        val stateListDrawable = StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_above_anchor), arrowBottom)
            addState(intArrayOf(), arrowTop)
        }
        return stateListDrawable
    }

    override fun createContentView(): View {
        val root: ConstraintLayout = binding.value.root
        return root
    }
}
