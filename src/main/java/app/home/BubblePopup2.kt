/*
 * Shows a tooltip bubble beside an anchor view, with its arrow placed to point at a given x
 * position. The base popup calls back for the anchor, the context, the background and the content
 * view. The background is a state list that shows the arrow on top or on the bottom, depending on
 * whether the popup sits above the anchor. The content is the root of a title binding that is
 * created lazily.
 */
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
    val context: Context,
    private val anchorView: View,
    private val arrowX: Int,
    val screenWidth: Int
) : TooltipPopupWindow(context, anchorView, arrowX, { null }) {

    // The binding is created on the first read of value, which happens in createContentView.
    @Suppress("UNCHECKED_CAST")
    val bindingLazy: Lazy<TitleBinding> = lazy(ActionDispatcher(17, this)) as Lazy<TitleBinding>

    /** Where the arrow points: the centre of the anchor on the screen. */
    val anchorCenterX: Int
        get() = arrowX

    /** The space kept between the bubble and the screen's edges. */
    fun horizontalMargin(): Int = getDimension()

    init {
        // Runs after this class's constructor properties are assigned, so overrides that read
        // anchorView or arrowX see their values.
        initialize()
    }

    override fun getAnchorView(): View = anchorView

    override fun getHostContext(): Context = context

    override fun createBackground(): Drawable {
        val loc = IntArray(2)
        anchorView.getLocationOnScreen(loc)
        val half = width / 2
        // Arrow x is measured from the bubble's left edge. With screenWidth 1080, width 400 and
        // margin 16: arrowX 1000 passes the right edge, giving |1080-400-16-1000| = 336; arrowX
        // 100 is below half, giving 116; any other value gives the centre, 200.
        val adjustedX = when {
            arrowX + half > screenWidth -> {
                Math.abs(screenWidth - width - getDimension() - arrowX)
            }
            arrowX < half -> {
                getDimension() + arrowX
            }
            else -> {
                half
            }
        }
        val arrowTop = ArrowBubbleDrawable(context, adjustedX.toFloat(), ArrowPosition.TOP)
        val arrowBottom = ArrowBubbleDrawable(context, adjustedX.toFloat(), ArrowPosition.BOTTOM)
        val stateListDrawable = StateListDrawable().apply {
            // The first matching state wins, so the above-anchor entry must come before the empty
            // catch-all; above the anchor, the arrow points down.
            addState(intArrayOf(android.R.attr.state_above_anchor), arrowBottom)
            addState(intArrayOf(), arrowTop)
        }
        return stateListDrawable
    }

    override fun createContentView(): View {
        val root: ConstraintLayout = bindingLazy.value.root
        return root
    }
}
