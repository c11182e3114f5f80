/*
 * Draws a speech-bubble shape: a rounded rectangle with a triangular arrow on its top or bottom
 * edge, filled white and outlined in black. Stroke width, corner radius and arrow height are read
 * once, at construction, as pixel dimensions. The arrow width is read again on every draw. Each
 * dimension comes from a Resources object. That object is produced by reflectively invoking a
 * method on the context, with the class and method names built at runtime from character codes and
 * provider keys. The arrow height also drives getPadding, so content inside the bubble is kept off
 * the arrow side.
 */
package app.home

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import app.reflect.CharCodec
import app.reflect.CharCursor
import app.reflect.ClassNameDecoder
import app.reflect.KeyTable
import app.reflect.MaskProvider
import app.reflect.MethodNameDecoder
import app.reflect.SaltProvider
import app.reflect.SeedProvider
import app.reflect.ShiftProvider
import com.pelvatix.homeapp.R
import java.lang.reflect.InvocationTargetException

/**
 * arrowCenter is the x coordinate of the arrow tip in the drawable's own coordinates, and the
 * arrow base spans arrowWidth centred on it. The path assumes arrowCenter lies at least half an
 * arrow width plus cornerRadius inside either side edge; otherwise the arrow edges cross the
 * rounded corners.
 */
class ArrowBubbleDrawable(
    private val context: Context,
    private val arrowCenter: Float,
    private val arrowPosition: ArrowPosition
) : Drawable() {
    /** Where the bubble's arrow points from: above or below the bubble. */
    enum class ArrowPosition { TOP, BOTTOM }

    // Each dimension is read from a Resources instance obtained reflectively from the context.
    private val strokeWidth: Float = run {
        // Provider keys are narrowed to Short after the xor, so only their low 16 bits take part
        // in the decoding.
        val seed = (MaskProvider.key() xor 0x396d).toShort()
        // The array holds one code per source character, and classLength ends as the number of
        // codes actually written, which String(codes, 0, length) then uses.
        val classCodes = IntArray("".length)
        val classCursor = CharCursor("")
        var classLength = 0
        while (classCursor.hasNext()) {
            val ch = classCursor.next()
            val codec = CharCodec.forChar(ch)
            val code = codec.toCode(ch)
            classCodes[classLength] =
                codec.fromCode((KeyTable.keys[classLength % KeyTable.keys.size].toInt() xor (seed + seed + classLength)) + code)
            classLength++
        }
        // Class.forName throws ClassNotFoundException if the built name does not resolve, which
        // makes constructing the drawable fail.
        val targetClass = Class.forName(String(classCodes, 0, classLength))
        // getMethod is called with no parameter types, so only a public no-argument method
        // matches. The name comes from MethodNameDecoder with a seed taken from SeedProvider.
        val getter = targetClass.getMethod(MethodNameDecoder.decode("", (SeedProvider.key() xor 0x1b95).toShort()))
        val resources = try {
            // setAccessible(true) turns off Java language access checks for this Method before it
            // is invoked.
            getter.isAccessible = true
            getter.invoke(context)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        (resources as Resources).getDimensionPixelSize(R.dimen.dimen_1).toFloat()
    }
    /**
     * Same lookup as strokeWidth, with simpler decoding. Each class-name code is lowered by shift
     * plus its index. Each method-name code is lowered by first plus its index and then raised by
     * second.
     */
    private val cornerRadius: Float = run {
        // 0xffff9f95.toInt() is a negative Int; after the xor, toShort keeps only the low 16 bits.
        val shift = (ShiftProvider.key() xor 0xffff9f95.toInt()).toShort()
        val classCodes = IntArray("".length)
        val classCursor = CharCursor("")
        var classLength = 0
        while (classCursor.hasNext()) {
            val ch = classCursor.next()
            val codec = CharCodec.forChar(ch)
            classCodes[classLength] = codec.fromCode(codec.toCode(ch) - (shift + classLength))
            classLength++
        }
        val targetClass = Class.forName(String(classCodes, 0, classLength))
        val first = (MaskProvider.key() xor 0x7702).toShort()
        val second = (MaskProvider.key() xor 0x3901).toShort()
        val methodCodes = IntArray("".length)
        val methodCursor = CharCursor("")
        var methodLength = 0
        while (methodCursor.hasNext()) {
            val ch = methodCursor.next()
            val codec = CharCodec.forChar(ch)
            methodCodes[methodLength] = codec.fromCode(codec.toCode(ch) - (first + methodLength) + second)
            methodLength++
        }
        val getter = targetClass.getMethod(String(methodCodes, 0, methodLength))
        val resources = try {
            getter.isAccessible = true
            getter.invoke(context)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        (resources as Resources).getDimensionPixelSize(R.dimen.dimen_4).toFloat()
    }
    private val strokePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = Color.BLACK
        this.style = Paint.Style.STROKE
        // The this@ArrowBubbleDrawable qualifier is needed because inside apply the bare name
        // would resolve to the Paint's own strokeWidth property.
        this.strokeWidth = this@ArrowBubbleDrawable.strokeWidth
    }
    private val fillPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = Color.WHITE
        this.style = Paint.Style.FILL
    }
    /**
     * Kept as Int because getPadding needs whole pixels. Class-name codes are raised by first,
     * second and the index. Method-name codes are lowered by (index * step) xor mask.
     */
    private val arrowHeight: Int = run {
        val first = (ShiftProvider.key() xor 0xffff934f.toInt()).toShort()
        val second = (ShiftProvider.key() xor 0xffff935e.toInt()).toShort()
        val classCodes = IntArray("".length)
        val classCursor = CharCursor("")
        var classLength = 0
        while (classCursor.hasNext()) {
            val ch = classCursor.next()
            val codec = CharCodec.forChar(ch)
            classCodes[classLength] = codec.fromCode(first + classLength + codec.toCode(ch) + second)
            classLength++
        }
        val targetClass = Class.forName(String(classCodes, 0, classLength))
        val mask = (SeedProvider.key() xor 0xf82).toShort()
        val step = (SeedProvider.key() xor 0x6d08).toShort()
        val methodCodes = IntArray("".length)
        val methodCursor = CharCursor("")
        var methodLength = 0
        while (methodCursor.hasNext()) {
            val ch = methodCursor.next()
            val codec = CharCodec.forChar(ch)
            // xor is an infix function with lower precedence than *, so the amount subtracted is
            // (methodLength * step) xor mask, not methodLength * (step xor mask).
            methodCodes[methodLength] = codec.fromCode(codec.toCode(ch) - ((methodLength * step) xor mask.toInt()))
            methodLength++
        }
        val getter = targetClass.getMethod(String(methodCodes, 0, methodLength))
        val resources = try {
            getter.isAccessible = true
            getter.invoke(context)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        (resources as Resources).getDimensionPixelSize(R.dimen.dimen_8)
    }

    /**
     * The Resources lookup runs again on each draw because arrowWidth is not cached in a field.
     * The class name comes from ClassNameDecoder, and the method name is decoded inline by
     * subtracting twice the seed plus the index.
     */
    override fun draw(canvas: Canvas) {
        val targetClass = Class.forName(ClassNameDecoder.decode("", (SeedProvider.key() xor 0x7839).toShort()))
        val seed = (SaltProvider.key() xor 0x3b01).toShort()
        val methodCodes = IntArray("".length)
        val methodCursor = CharCursor("")
        var methodLength = 0
        while (methodCursor.hasNext()) {
            val ch = methodCursor.next()
            val codec = CharCodec.forChar(ch)
            methodCodes[methodLength] = codec.fromCode(codec.toCode(ch) - (seed + seed + methodLength))
            methodLength++
        }
        val getter = targetClass.getMethod(String(methodCodes, 0, methodLength))
        val resources = try {
            getter.isAccessible = true
            getter.invoke(context)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // arrowWidth is an Int, so arrowWidth / 2 is integer division: a width of 17 puts each end
        // of the arrow base 8 px from arrowCenter.
        val arrowWidth = (resources as Resources).getDimensionPixelSize(R.dimen.dimen_16)
        // The stroke is centred on the path, so insetting every edge by half the stroke width
        // keeps the whole outline inside bounds.
        val offset = strokeWidth / 2f

        // The arrow side of the rectangle is pulled in by arrowHeight to leave room for the
        // triangle. For example, TOP with arrowHeight 8 and strokeWidth 2 gives top = 9 and bottom
        // = height - 1.
        val top = if (arrowPosition == ArrowPosition.TOP) arrowHeight + offset else offset
        val bottom = if (arrowPosition == ArrowPosition.BOTTOM)
            bounds.height() - offset - arrowHeight else bounds.height() - offset
        val left = offset
        val right = bounds.width() - offset

        val path = Path()

        // Both branches trace the same clockwise outline from the top-left corner's end. TOP
        // inserts the arrow into the top edge; BOTTOM inserts it into the bottom edge between the
        // bottom-right and bottom-left corners.
        when (arrowPosition) {
            ArrowPosition.TOP -> {
                path.moveTo(left + cornerRadius, top)
                path.lineTo(arrowCenter - arrowWidth / 2, top)
                // The tip lands at top - arrowHeight, which equals offset, so it reaches the same
                // inset line as the other edges.
                path.lineTo(arrowCenter, top - arrowHeight)
                path.lineTo(arrowCenter + arrowWidth / 2, top)
                path.lineTo(right - cornerRadius, top)
                // quadTo uses the square corner as its control point, giving a curved corner that
                // starts and ends cornerRadius from that corner.
                path.quadTo(right, top, right, top + cornerRadius)
                path.lineTo(right, bottom - cornerRadius)
                path.quadTo(right, bottom, right - cornerRadius, bottom)
                path.lineTo(left + cornerRadius, bottom)
                path.quadTo(left, bottom, left, bottom - cornerRadius)
                path.lineTo(left, top + cornerRadius)
                path.quadTo(left, top, left + cornerRadius, top)
            }
            ArrowPosition.BOTTOM -> {
                path.moveTo(left + cornerRadius, top)
                path.lineTo(right - cornerRadius, top)
                path.quadTo(right, top, right, top + cornerRadius)
                path.lineTo(right, bottom - cornerRadius)
                path.quadTo(right, bottom, right - cornerRadius, bottom)
                path.lineTo(arrowCenter + arrowWidth / 2, bottom)
                // The tip lands at bottom + arrowHeight, which equals height - offset.
                path.lineTo(arrowCenter, bottom + arrowHeight)
                path.lineTo(arrowCenter - arrowWidth / 2, bottom)
                path.lineTo(left + cornerRadius, bottom)
                path.quadTo(left, bottom, left, bottom - cornerRadius)
                path.lineTo(left, top + cornerRadius)
                path.quadTo(left, top, left + cornerRadius, top)
            }
        }

        path.close()
        // Fill is drawn before stroke so the white fill does not cover the inner half of the
        // outline.
        canvas.drawPath(path, fillPaint)
        canvas.drawPath(path, strokePaint)
    }

    /**
     * Alpha goes to both paints so the fill and the outline fade together.
     */
    override fun setAlpha(alpha: Int) {
        strokePaint.alpha = alpha
        fillPaint.alpha = alpha
    }

    /**
     * The filter goes to both paints so the fill and the outline are tinted alike.
     */
    override fun setColorFilter(colorFilter: ColorFilter?) {
        strokePaint.colorFilter = colorFilter
        fillPaint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java",
        ReplaceWith("PixelFormat.TRANSLUCENT", "android.graphics.PixelFormat")
    )
    /**
     * TRANSLUCENT because the areas outside the rounded corners and around the arrow are left
     * undrawn.
     */
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    /**
     * Padding is reported only on the arrow side and equals arrowHeight, so a view with this
     * background keeps its content off the arrow. Returning true signals that padding was set.
     */
    override fun getPadding(padding: Rect): Boolean {
        if (arrowPosition == ArrowPosition.TOP) {
            padding.set(0, arrowHeight, 0, 0)
        } else {
            padding.set(0, 0, 0, arrowHeight)
        }
        return true
    }

    /**
     * Declares the drawable stateful, so the framework passes state changes to it; draw itself
     * does not read the state.
     */
    override fun isStateful(): Boolean = true
}
