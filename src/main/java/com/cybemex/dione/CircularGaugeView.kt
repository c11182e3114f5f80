/*
 * Draws a square gauge on black: a faint full-circle track, a progress arc whose sweep follows
 * `angle`, a fixed dot, a rotated arrow at the center and a node bitmap riding the circle at
 * `angle`. The init block loads and scales the bitmaps and builds three stroke paints that share
 * one width. onDraw recomputes the center, bounds and radius from `size` before drawing, and
 * pointOnCircle reads those values. When `connected` is true, a short green arc and the green node
 * replace the progress arc and the blue node.
 */
package com.cybemex.dione

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import com.cybemex.dione.fwa.R
import kotlin.math.min

class CircularGaugeView(context: Context) : View(context, null) {

    @JvmField
    val trackPaint: Paint
    @JvmField
    val progressPaint: Paint
    @JvmField
    val connectedPaint: Paint
    @JvmField
    val greenNodeBitmap: Bitmap
    @JvmField
    val blueNodeBitmap: Bitmap
    @JvmField
    val dotBitmap: Bitmap
    @JvmField
    val arrowBitmap: Bitmap

    @JvmField
    var angle: Float = 0f
    @JvmField
    var connected: Boolean = false
    
    @JvmField
    val totalDegrees = 360f
    @JvmField
    var centerX = 0f
    @JvmField
    var centerY = 0f
    @JvmField
    var radius = 100f
    @JvmField
    val startAngle = 270f
    @JvmField
    val arcBounds = RectF()
    @JvmField
    val matrix = Matrix()

    @JvmField
    val size: Int

    init {
        // Converts 8dp to pixels against the 160 dpi baseline: at 480 dpi the stroke is 24px.
        val stroke = (resources.displayMetrics.densityDpi * 8f / 160)

        val arrow = context.loadVectorToBitmap(R.drawable.dione_arrow_white)
        val blueNode = context.loadVectorToBitmap(R.drawable.dione_blue_node)
        val dot = context.loadVectorToBitmap(R.drawable.dione_white_dot)
        val greenNode = context.loadVectorToBitmap(R.drawable.dione_green_node)

        // The dot is scaled to 12dp, which is 36px at density 3. Only the scaled copies are kept
        // as fields.
        val dotPx = (12 * resources.displayMetrics.density).toInt()
        val scaledDot = Bitmap.createScaledBitmap(dot, dotPx, dotPx, true)
        if (!dot.isRecycled) {
            dot.recycle()
        }
        dotBitmap = scaledDot

        // Both nodes are scaled to 72dp, which is 216px at density 3.
        val nodeSizePx = (72 * resources.displayMetrics.density).toInt()
        val scaledBlue = Bitmap.createScaledBitmap(blueNode, nodeSizePx, nodeSizePx, true)
        if (!blueNode.isRecycled) {
            blueNode.recycle()
        }
        blueNodeBitmap = scaledBlue

        val scaledGreen = Bitmap.createScaledBitmap(greenNode, (72 * resources.displayMetrics.density).toInt(), (72 * resources.displayMetrics.density).toInt(), true)
        if (!greenNode.isRecycled) {
            greenNode.recycle()
        }
        greenNodeBitmap = scaledGreen

        val progressUnfillPaint = Color.rgb(0, 119, 180)
        // 80% of the screen width sets both the measured size and the drawing center: a 1080px
        // screen gives 864.
        size = (resources.displayMetrics.widthPixels * 0.8f).toInt()

        trackPaint = Paint().apply {
            style = Paint.Style.STROKE
            isAntiAlias = true
            color = Color.LTGRAY
            alpha = 50
            strokeWidth = stroke
        }

        progressPaint = Paint().apply {
            style = Paint.Style.STROKE
            isAntiAlias = true
            color = progressUnfillPaint
            strokeWidth = stroke
            strokeCap = Paint.Cap.BUTT
        }

        connectedPaint = Paint().apply {
            style = Paint.Style.STROKE
            isAntiAlias = true
            color = Color.rgb(0, 172, 62)
            strokeWidth = stroke
            strokeCap = Paint.Cap.BUTT
        }

        // The arrow keeps the size it was loaded at and is never scaled.
        arrowBitmap = arrow
    }

    /**
     * Angles start at the positive x axis and turn clockwise on screen. The result depends on
     * arcBounds and radius from the last onDraw; before the first draw the bounds are empty and
     * radius is 100.
     */
    fun pointOnCircle(angleRad: Double): Pair<Double, Double> {
        val x = arcBounds.centerX() + radius * kotlin.math.cos(angleRad)
        val y = arcBounds.centerY() + radius * kotlin.math.sin(angleRad)
        return x to y
    }

    fun drawArrow(canvas: Canvas, skipDraw: Boolean) {
        // Centers the bitmap on the origin, rotates it by `angle` degrees, then moves it to the
        // arc center. The matrix is reset afterwards so the next call starts from identity rather
        // than stacking transforms.
        matrix.postTranslate(-(arrowBitmap.width / 2).toFloat(), -(arrowBitmap.height / 2).toFloat())
        matrix.postRotate(angle)
        matrix.postTranslate(arcBounds.centerX(), arcBounds.centerY())

        val paintToUse = if (skipDraw) trackPaint else null
        canvas.drawBitmap(arrowBitmap, matrix, paintToUse)

        matrix.reset()
    }

    override fun onDraw(canvas: Canvas) {
        // With size 864, the center is (432, 432), arcSize is 324, the bounds run from 108 to 756
        // and the radius is 324.
        centerX = (size / 2).toFloat()
        centerY = centerX

        val arcSize = centerX * 0.75f
        arcBounds.set(centerX - arcSize, centerY - arcSize, centerX + arcSize, centerY + arcSize)
        radius = min(arcBounds.width() / 2f, arcBounds.height() / 2f)

        canvas.drawColor(Color.BLACK)
        canvas.save()
        // Rotating by 270 puts arc angle 0 at twelve o'clock for everything drawn until restore.
        canvas.rotate(startAngle, centerX, centerY)

        if (connected == true) {
            // This fixed 48° arc is centered on the top of the circle.
            canvas.drawArc(arcBounds, -24f, 48f, false, connectedPaint)
        } else {
            // The sweep works out to 90 + angle. For angle 0 it is 90. For angle 150 it is 240,
            // which the wrap below turns into -120, a counterclockwise sweep.
            val hiddenAngle = startAngle - angle
            var progressAngle = totalDegrees - hiddenAngle
            // Wrap the sweep into [-180, 180)
            if (!(progressAngle >= -180 && progressAngle < 180)) {
                progressAngle = (progressAngle + 180 + 360) % 360 - 180
            }
            progressAngle %= totalDegrees
            canvas.drawArc(arcBounds, 0f, progressAngle, false, progressPaint)
        }

        // In the rotated frame, 0 radians is the top of the circle, where the progress arc starts.
        val dotRad = Math.toRadians(0.0)
        val (dotX, dotY) = pointOnCircle(dotRad)
        canvas.drawBitmap(
            dotBitmap,
            dotX.toFloat() - dotBitmap.width / 2,
            dotY.toFloat() - dotBitmap.height / 2,
            null
        )

        // The arrow and node are drawn unrotated, so node angle 0 sits at three o'clock, not at
        // the dot.
        canvas.restore()

        drawArrow(canvas, false)

        val nodeBitmap = if (connected == true) greenNodeBitmap else blueNodeBitmap
        val nodeRad = Math.toRadians(angle.toDouble())
        val (nodeX, nodeY) = pointOnCircle(nodeRad)
        canvas.drawBitmap(
            nodeBitmap,
            nodeX.toFloat() - nodeBitmap.width / 2,
            nodeY.toFloat() - nodeBitmap.height / 2,
            null
        )

        // The track is drawn last, over the arcs and node, at alpha 50.
        canvas.drawArc(arcBounds, 0f, totalDegrees, false, trackPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measure specs are ignored; the view always asks for size by size.
        setMeasuredDimension(size, size)
    }
}
