package app.home

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import app.binding.ThreeTextRowBinding
import app.dashboard.init.ActionDispatcher
import app.home.ArrowBubbleDrawable.ArrowPosition
import kotlin.math.abs

/**
 * Popup shown above [targetRect] on a bubble background whose arrow points down to the anchor.
 *
 * Inputs:
 *   - context, anchorView, targetRect (anchor position)
 *   - screenWidth (keeps the popup on screen)
 *   - onDismiss (dismiss action)
 */
class BubblePopup(
    val context: Context,
    @get:JvmName("anchorView") val anchorView: View,
    val targetRect: Rect,
    private val screenWidth: Int,
    private val onDismiss: () -> Any?
) : TooltipPopupWindow(context, anchorView, targetRect.centerX(), onDismiss) {

    var dismissAction: (() -> Unit)? = null

    /** Run by a tap on the popup's link row (shown only when set). */
    var tapListener: (() -> Any?)? = null

    @Suppress("UNCHECKED_CAST")
    val bindingLazy: Lazy<ThreeTextRowBinding> = lazy(ActionDispatcher(14, this)) as Lazy<ThreeTextRowBinding>

    /** Where the arrow points: the centre of the target on the screen. */
    val anchorX: Int
        get() = targetRect.centerX()

    val anchorContext: Context
        get() = anchorView.context

    init {
        initialize()

        bindingLazy.value.firstTextView.setOnClickListener {
            tapListener?.invoke()
            dismiss()
        }
    }

    override fun getAnchorView(): View = anchorView

    override fun getHostContext(): Context = context

    fun popupContext(): Context = context

    fun dismissCallback(): () -> Any? = onDismiss

    /** The space kept between the bubble and the screen's edges. */
    fun edgeMargin(): Int = getDimension()

    /** The popup's x on the screen: see [computeX]. */
    fun horizontalOffset(): Int = computeX()

    override fun createBackground(): Drawable {
        IntArray(2).also { anchorView.getLocationOnScreen(it) }
        // Horizontal arrow position inside the bubble, following the clamping in computeX()
        var arrowX = width / 2
        // Places the arrow at the anchor's offset from the popup's left edge, matching computeX.
        // With screenWidth 1080, width 400 and edgeMargin 16, anchorX 900 puts the popup at 664
        // and the arrow at 236, and anchorX 100 puts the arrow at 84.
        if (anchorX + arrowX > screenWidth) {
            arrowX = abs(screenWidth - width - edgeMargin() - anchorX)
        } else if (anchorX < arrowX) {
            arrowX = abs(edgeMargin() - anchorX)
        }
        return ArrowBubbleDrawable(context, arrowX.toFloat(), ArrowPosition.BOTTOM)
    }

    override fun createContentView(): View = bindingLazy.value.root

    /**
     * Both branches give targetRect.top - height + (newBottom - oldBottom). For example, top 500,
     * height 200 and a bottom moving from 1000 to 900 give y 200. Width and height of -1 keep the
     * current size.
     */
    override fun dismissIfHidden(v: View, newBottom: Int, oldBottom: Int) {
        val popupHeight = height
        val adjust = oldBottom - newBottom
        if (newBottom > oldBottom) {
            update(computeX(), newBottom - oldBottom + (targetRect.top - popupHeight), -1, -1)
        } else {
            update(computeX(), targetRect.top - popupHeight - adjust, -1, -1)
        }
    }

    /**
     * Keeps the popup within the screen. With screenWidth 1080 and width 400, anchorX 900 gives
     * 680 - edgeMargin, anchorX 100 gives edgeMargin, and anchorX 500 gives 300.
     */
    fun computeX(): Int {
        IntArray(2).also { anchorView.getLocationOnScreen(it) }
        val halfWidth = width / 2
        return when {
            anchorX + halfWidth > screenWidth -> screenWidth - width - edgeMargin()

            anchorX < halfWidth -> edgeMargin()

            else -> anchorX - halfWidth
        }
    }
}
