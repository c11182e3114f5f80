/*
 * Serves as a base tooltip popup, with subclasses supplying the host context, anchor view,
 * background and content view. initialize() must run before showing: it sets the width, content,
 * background and touch behaviour, and ties a layout listener to the anchor that is removed on
 * dismiss. showAsDropDown sizes the popup first, measuring the content at the fixed tooltip width
 * and adding dimen_16 to the measured height. Each time the anchor is laid out while the popup
 * shows, the popup closes unless the anchor sits fully above the navigation bar.
 */
package app.home

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.PopupWindow
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.reflect.CharCursor
import app.reflect.CodecStep
import bootstrap.DualKeyCodec
import bootstrap.MaskCodec
import bootstrap.OffsetCodec
import bootstrap.SeedFactory
import app.reflect.SeedGenerator
import bootstrap.SeedProvider
import bootstrap.SeedSource
import bootstrap.SeedSupplier
import app.reflect.StringCodec
import com.pelvatix.homeapp.R
import java.lang.reflect.InvocationTargetException

abstract class TooltipPopupWindow(
    ctx: Context,
    anchorView: View,
    private val mode: Int,
    private val contentProvider: () -> Any?
) : PopupWindow(ctx) {

    /**
     * Resolved on the first getDimension() call, so the host context must be usable by then.
     */
    private val dimension = lazy { getHostContext().resources.getDimensionPixelSize(R.dimen.tooltip_width) }
    abstract fun getHostContext(): Context
    abstract fun getAnchorView(): View
    fun getDimension(): Int { return dimension.value }
    /**
     * Runs on every layout change of the anchor it is attached to, but acts only while the popup
     * is showing.
     */
    val layoutChangeListener =
        View.OnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
            if (isShowing) {
                v?.let { dismissIfHidden(it, v.left, v.top) }
            }
        }
    open fun getContentProvider(): () -> Any? { return contentProvider }
    abstract fun createBackground(): Drawable
    abstract fun createContentView(): View

    fun initialize() {
        // The Resources of the host context are obtained through reflection with encoded names
        val context = getHostContext()
        // The class and method names come from the codec calls at run time, with keys made by
        // XOR-ing each seed with a constant.
        val targetClass = Class.forName(StringCodec.decode("", (SeedGenerator.value() xor 0x1b09).toShort()))
        val accessor = targetClass.getMethod(
            DualKeyCodec.decode(
                "",
                (SeedSupplier.value() xor 0x196d).toShort(),
                (SeedSupplier.value() xor 0x4997).toShort()
            )
        )
        // Unwrapping InvocationTargetException makes callers see the invoked method's own
        // exception instead of the reflection wrapper.
        val result = try {
            accessor.isAccessible = true
            accessor.invoke(context)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // Uses the same dimension resource as getDimension(), so the window width and the measure
        // width match.
        width = (result as Resources).getDimensionPixelSize(R.dimen.tooltip_width)
        contentView = createContentView()
        createContentView().setOnClickListener { dismiss() }
        setBackgroundDrawable(createBackground())
        isOutsideTouchable = true
        isFocusable = true
        // Registered here and removed in the dismiss listener, so the anchor stops calling into a
        // closed popup; getAnchorView() must return the same view both times.
        getAnchorView().addOnLayoutChangeListener(layoutChangeListener)
        setOnDismissListener { getAnchorView().removeOnLayoutChangeListener(layoutChangeListener) }
    }

    /**
     * Final so every show goes through the sizing below before the window appears.
     */
    final override fun showAsDropDown(v: View?, xoff: Int, yoff: Int, gravity: Int) {
        val content = contentView
        val context = getHostContext()
        val xorKey = (SeedProvider.value() xor 0x2ba3).toShort()
        val stepKey = (SeedProvider.value() xor 0x3e10).toShort()
        // Each output code is toCode(ch) plus ((index × stepKey) XOR xorKey), mapped back through
        // fromCode; the array has one slot per input character.
        val classCodes = IntArray("".length)
        val classCursor = CharCursor("")
        var classIndex = 0
        while (classCursor.hasNext()) {
            val ch = classCursor.next()
            val step = CodecStep.of(ch)
            classCodes[classIndex] = step.fromCode(((classIndex * stepKey) xor xorKey.toInt()) + step.toCode(ch))
            classIndex++
        }
        val targetClass = Class.forName(String(classCodes, 0, classIndex))
        val accessor = targetClass.getMethod(MaskCodec.decode("", (SeedFactory.value() xor 0xffffba25.toInt()).toShort()))
        val result = try {
            accessor.isAccessible = true
            accessor.invoke(context)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }

        // Exact width with unspecified height makes the content report its natural height when
        // wrapped at the tooltip width.
        content.measure(
            View.MeasureSpec.makeMeasureSpec(
                (result as Resources).getDimensionPixelSize(
                    R.dimen.tooltip_width
                ), View.MeasureSpec.EXACTLY
            ), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

        )
        val measuredHeight = contentView.measuredHeight
        val secondContext = getHostContext()
        val secondClass = Class.forName(OffsetCodec.decode("", (SeedSource.value() xor 0x1a77).toShort()))
        val offsetKey = (SeedFactory.value() xor 0xffffec36.toInt()).toShort()
        // Here each code is shifted down by offsetKey plus its index, the reverse direction of the
        // class-name loop above.
        val methodCodes = IntArray("".length)
        val methodCursor = CharCursor("")
        var methodIndex = 0
        while (methodCursor.hasNext()) {
            val ch = methodCursor.next()
            val step = CodecStep.of(ch)
            methodCodes[methodIndex] = step.fromCode(step.toCode(ch) - (offsetKey + methodIndex))
            methodIndex++
        }
        val secondAccessor = secondClass.getMethod(String(methodCodes, 0, methodIndex))
        val secondResult = try {
            secondAccessor.isAccessible = true
            secondAccessor.invoke(secondContext)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // For example, content measuring 200 px with dimen_16 resolving to 48 px gives a window
        // height of 248 px.
        setHeight((secondResult as Resources).getDimensionPixelSize(R.dimen.dimen_16) + measuredHeight)
        super.showAsDropDown(v, xoff, yoff, gravity)
    }

    /**
     * left and top are not used here; only the anchor's current on-screen position decides.
     */
    open fun dismissIfHidden(v: View, left: Int, top: Int) {
        listOfNotNull(

            getAnchorView()
        ).any {
            // If no root insets are available, for instance when the view is detached, the anchor
            // counts as hidden and the popup is dismissed.
            val insets = ViewCompat.getRootWindowInsets(it) ?: return@any false
            // For example, with a 2400 px display and a 120 px navigation bar, visibleBottom is
            // 2280. An anchor whose visible rect ends at 2300 then triggers dismiss().
            val visibleBottom = it.resources.displayMetrics.heightPixels -
                insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            val rect = Rect()
            // getGlobalVisibleRect returns false when no part of the anchor is visible, which also
            // leads to dismissal.
            it.getGlobalVisibleRect(rect) && rect.bottom <= visibleBottom
        }.also { isCompletelyVisible ->
            if (!isCompletelyVisible)
                dismiss()
        }

    }

    companion object {
        const val NONE: Int = 0
    }

}
