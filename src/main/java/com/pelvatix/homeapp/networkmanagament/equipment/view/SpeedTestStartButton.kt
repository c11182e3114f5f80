/*
 * Draws a square, circular start button for a speed test and runs its animations. When idle, it
 * shows a ring with a pulse that grows outward and fades, plus centred title and subtitle text. A
 * tap or long press reports to the SpeedometerCallback, gives haptic feedback, grows a filled
 * ripple and disables further clicks. startAnimation widens the ring to the view edge and switches
 * drawing to a label and a sweeping arc, while resetState restores the idle look. Animator
 * listeners write fields such as pulseRadius and ringAlpha, which onDraw reads on each invalidate.
 */
package com.pelvatix.homeapp.networkmanagament.equipment.view

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Region
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.View
import app.reflect.CharCursor
import app.reflect.CodecStep
import bootstrap.KeyProvider
import app.reflect.PcgRandom
import app.reflect.RandomSource
import app.reflect.StringDecoder2
import com.google.crypto.tink.shaded.protobuf.x0_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.CommonUtils
import java.lang.reflect.InvocationTargetException
import resources.ResourcesCache

class SpeedTestStartButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : View(context, attrs) {

    var startTestListener: SpeedometerCallback? = null

    /**
     * With 100, baseRadius is computed from the full width.
     */
    val sizePercent = 100f
    lateinit var titlePaint: Paint
    lateinit var subtitlePaint: Paint
    lateinit var labelPaint: Paint


    var pulseRadius: Float = 0f
    var baseRadius: Float = 0f
    var isAnimating = false
    var isExpanded = false
    var sweepAngle = 0f
    var isLocked = false
    var pulseAnimator: ValueAnimator? = null
    var secondaryAnimator: ValueAnimator? = null
    var rippleAnimator: ValueAnimator? = null
    var rippleRadius: Float = 0f
    /**
     * Declared before the init blocks so they are already set when the paints are built below.
     */
    val ringStrokeWidth = resources.getDimension(R.dimen.dimen_3)
    val pulseRange = resources.getDimension(R.dimen.dimen_15)
    val progressPaint: Paint
    val ringPaint: Paint
    var ringAlpha: Int = 255
    /**
     * 192 of 255 makes the ripple fill about 75% opaque.
     */
    val fillAlpha: Int = 192
    val fillPaint: Paint

    init {
        // Decode the color shared by the pulse and fill paints
        val colorSeed = (PcgRandom.nextInt() xor 0xff1).toShort()
        val colorStep = (PcgRandom.nextInt() xor 0x25cd).toShort()
        // One output code per input character; colorLength counts the codes written, and only that
        // many are turned into the string.
        val colorCodes = IntArray("".length)
        val colorCursor = CharCursor("")
        var colorLength = 0
        while (colorCursor.hasNext()) {
            val code = colorCursor.next()
            val codec = CodecStep.of(code)
            // Each character is read through its CodecStep, shifted by a key term mixing the key
            // table, position, step and seed, and written back as a code.
            colorCodes[colorLength] = codec.write(
                codec.read(code) - (StringDecoder2.KEY[colorLength % StringDecoder2.KEY.size] xor colorLength * colorStep + colorSeed)
            )
            colorLength++
        }
        // Shared by progressPaint, which draws the pulse, and fillPaint, which draws the ripple,
        // so both use one color; Color.parseColor throws IllegalArgumentException if the text is
        // not a valid color.
        val strokeColor = String(colorCodes, 0, colorLength)
        progressPaint = Paint().apply {
            color = Color.parseColor(strokeColor)
            style = Paint.Style.STROKE
            strokeWidth = resources.getDimension(R.dimen.dimen_2)
            isAntiAlias = true
        }

        // Decode the ring color
        val ringSeed = (KeyProvider.nextKey() xor 0x7a54).toShort()
        val ringCodes = IntArray("".length)
        val ringCursor = CharCursor("")
        var ringLength = 0
        while (ringCursor.hasNext()) {
            val code = ringCursor.next()
            val codec = CodecStep.of(code)
            // Each code depends only on the seed and its position, with no key table, unlike the
            // loop above.
            ringCodes[ringLength] = codec.write(ringSeed + ringSeed + ringLength + codec.read(code))
            ringLength++
        }
        ringPaint = Paint().apply {
            color = Color.parseColor(String(ringCodes, 0, ringLength))
            style = Paint.Style.STROKE
            strokeWidth = ringStrokeWidth
            isAntiAlias = true
        }

        fillPaint = Paint().apply {
            color = Color.parseColor(strokeColor)
            style = Paint.Style.FILL
            alpha = fillAlpha
            isAntiAlias = true
        }
    }

    /**
     * These fields are declared before the second init block so their initializers run first;
     * declared later, they would overwrite the values read from attributes.
     */
    var titleTypeface: Typeface? = null
    var subtitleTypeface: Typeface? = null
    var labelTypeface: Typeface? = null
    var titleTextSize: Float = 0f
    var subtitleTextSize: Float = 0f
    var labelTextSize: Float = 0f
    var labelSpacing: Float = 0f

    init {
        // Seeds and steps come from random-source values mixed by xor with fixed constants and cut
        // to 16 bits by toShort.
        this.isClickable = true
        // The theme is fetched from the context through reflection
        val themeClass = Class.forName(
            StringDecoder2.decode("", (RandomSource.nextInt() xor 0x3ce4).toShort())
        )
        val methodSeed = (PcgRandom.nextInt() xor 0x73cb).toShort()
        val methodStep = (PcgRandom.nextInt() xor 0x1979).toShort()
        val methodCodes = IntArray("".length)
        val methodCursor = CharCursor("")
        var methodLength = 0
        while (methodCursor.hasNext()) {
            val code = methodCursor.next()
            val codec = CodecStep.of(code)
            val value = codec.read(code)
            methodCodes[methodLength] = codec.write(
                (StringDecoder2.KEY[methodLength % StringDecoder2.KEY.size] xor methodSeed + methodSeed + methodLength * methodStep) + value
            )
            methodLength++
        }
        // getMethod with no parameter types looks up a public no-argument method of that name.
        val themeGetter = themeClass.getMethod(String(methodCodes, 0, methodLength))
        val themeObject = try {
            themeGetter.isAccessible = true
            themeGetter.invoke(context)
        } catch (e: InvocationTargetException) {
            // Unwraps the reflection wrapper so callers see the getter's own exception.
            throw e.cause!!
        }
        // Throws ClassCastException if the getter returned anything but a theme.
        val theme = themeObject as Resources.Theme
        theme.obtainStyledAttributes(
            attrs, R.styleable.SpeedTestStartButton, 0, 0
        ).run {
            try {
                // -1 marks a missing attribute; takeIf turns it into null so the paint falls back
                // to a default typeface in initPaints.
                titleTypeface = getResourceId(
                    R.styleable.SpeedTestStartButton_titleTypeface, -1
                )
                    .takeIf { it != -1 }
                    ?.let { id ->
                        ResourcesCache[id, context]
                    }
                subtitleTypeface = getResourceId(
                    R.styleable.SpeedTestStartButton_androidSubtitletypeface, -1
                )
                    .takeIf { it != -1 }
                    ?.let { id ->
                        ResourcesCache[id, context]
                    }
                labelTypeface = getResourceId(
                    R.styleable.SpeedTestStartButton_androidSpeedLabeltypeface, -1
                )
                    .takeIf { it != -1 }
                    ?.let { id ->
                        ResourcesCache[id, context]
                    }
                // When the attribute is absent, getDimension returns the default unchanged, so 80,
                // 40, 80 and 8 are raw pixel values, not dp.
                titleTextSize = getDimension(
                    R.styleable.SpeedTestStartButton_titleTextSizeSpeedTest, 80f
                )
                subtitleTextSize = getDimension(
                    R.styleable.SpeedTestStartButton_subTitleTextSizeSpeedTest, 40f
                )
                labelTextSize = getDimension(
                    R.styleable.SpeedTestStartButton_labelTextSizeSpeedTest, 80f
                )
                labelSpacing = getDimension(R.styleable.SpeedTestStartButton_labelSpacing, 8f)

            } finally {
                // recycle returns the attribute array, so it must not be read afterwards;
                // initPaints runs after all sizes and typefaces are stored so the paints pick them
                // up.
                recycle()
                initPaints()
            }
        }
        // Tap and long press both lead to onStartTest.
        this.setOnClickListener{view -> onStartTest() }
        this.setOnLongClickListener(ButtonLongClickListener(this))

    }

    fun initPaints() {
        titlePaint = Paint().apply {
            color = Color.BLACK
            textSize = titleTextSize
            textAlign = Paint.Align.CENTER
            typeface = titleTypeface ?: Typeface.DEFAULT_BOLD
            isAntiAlias = true
        }
        subtitlePaint = Paint().apply {
            color = Color.BLACK
            textSize = subtitleTextSize
            textAlign = Paint.Align.CENTER
            typeface = subtitleTypeface ?: Typeface.DEFAULT
            isAntiAlias = true
        }
        labelPaint = Paint().apply {
            color = Color.BLACK
            textSize = labelTextSize
            textAlign = Paint.Align.CENTER
            typeface = labelTypeface ?: Typeface.DEFAULT_BOLD
            isAntiAlias = true
        }
    }


    /** The screen the button reports to (see [startTestListener]). */
    val listener: SpeedometerCallback?
        get() = startTestListener

    /** The animation that runs on after a start (see [secondaryAnimator]). */
    val animator: ValueAnimator?
        get() = secondaryAnimator

    /** Draws the button again. */
    fun refresh() {
        invalidate()
    }

    /** Puts the button back in its first state (see [resetState]). */
    fun reset() {
        resetState()
    }

    fun resetState() {
        isClickable = true
        isAnimating = false
        isExpanded = false
        sweepAngle = 0f
        pulseRadius = 0f
        ringAlpha = 255
        isLocked = false
        rippleRadius = 0f
        // The ring and the pulse room are subtracted from half the width so the pulse stays inside
        // the view; e.g. width 400, stroke 6, pulseRange 30 gives 164.
        baseRadius = (sizePercent / 100f) * width / 2f - ringStrokeWidth - pulseRange
        pulseAnimator?.cancel()
        rippleAnimator?.cancel()
        visibility = VISIBLE
        // Restarts the pulse from the new baseRadius; startPulseAnimation cancels the running one
        // first.
        startPulseAnimation()
        invalidate()
    }

    fun startAnimation() {
        isAnimating = true
        isLocked = true
        isExpanded = true

        // The ring grows until its stroke touches the view edge; e.g. width 400, stroke 6 gives
        // 197, reached in 300 ms.
        val endRadius = width / 2f - ringStrokeWidth / 2f

        ValueAnimator.ofFloat(baseRadius, endRadius).apply {
            duration = 300L
            addUpdateListener(SpeedTestButtonUpdateListener(this@SpeedTestStartButton, 1))
            addListener(SpeedTestButtonAnimatorListener(0, this@SpeedTestStartButton))
            start()
        }

    }

    fun onStartTest() {
        // The callback is told before any animation starts; if no callback is set, only the
        // visuals run.
        startTestListener?.startSpeedTest()
        // FLAG_IGNORE_GLOBAL_SETTING asks for the vibration even when the user turned haptic
        // feedback off system-wide.
        performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
        // Cancel previous rippleAnimator if any
        rippleAnimator?.cancel()
        rippleRadius = 0f
        // Restores the ripple's starting opacity in case a previous ripple changed it.
        fillPaint.alpha = fillAlpha

        val startRadius = 0f
        val endRadius = baseRadius

        ValueAnimator.ofFloat(startRadius, endRadius).apply {
            duration = 500L
            addUpdateListener(SpeedTestButtonUpdateListener(this@SpeedTestStartButton, 0))
            addListener(SpeedTestButtonAnimatorListener(2, this@SpeedTestStartButton))
            start()
        }.also {
            rippleAnimator = it  // Store reference so we can cancel it later
        }

        // Blocks further taps until resetState sets clickable again.
        this.isClickable = false
    }

    fun startPulseAnimation() {
        // Cancelling first keeps a single pulse running, even when size changes restart it.
        pulseAnimator?.cancel()
        // Starts at the ring's outer edge; e.g. baseRadius 150, stroke 6 makes the pulse run from
        // 153 to 153 plus pulseRange every 700 ms.
        val baseStart = baseRadius + ringStrokeWidth / 2f

        ValueAnimator.ofFloat(baseStart, baseStart + pulseRange).apply {
            duration = 700L
            addUpdateListener(
                PulseAlphaListener(this@SpeedTestStartButton, baseStart)
            )
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            start()
        }.also {
            pulseAnimator = it
        }

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels every stored animator so none keeps updating a detached view, and drops the
        // callback so the view no longer holds it.
        pulseAnimator?.cancel()
        secondaryAnimator?.cancel()
        rippleAnimator?.cancel()
        startTestListener = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f

        // A ripple radius of 0 means no ripple, since onStartTest and resetState both set it to 0.
        if (rippleRadius > 0) {
            canvas.drawCircle(cx, cy, rippleRadius, fillPaint)
        }

        // Skip the ring while animating unless expanded
        if (!isAnimating || isExpanded) {
            // Drawn while idle, and while animating once expanded.
            canvas.drawCircle(cx, cy, baseRadius, ringPaint)
        }



        // Draw center text
        when {
            // Idle only: neither animating nor locked after startAnimation.
            !isAnimating && !isLocked -> {

                // Keep the pulse outside the ring
                val save = canvas.save()
                Path().apply {
                    addCircle(
                        cx,
                        cy,
                        baseRadius + ringPaint.strokeWidth / 2f,
                        Path.Direction.CCW
                    )
                }.let {
                    // DIFFERENCE removes the ring's disc from the drawable area, so the pulse
                    // shows only outside the ring.
                    canvas.clipPath(it, Region.Op.DIFFERENCE)
                }

                // Draw pulsing circle
                progressPaint.alpha = ringAlpha
                canvas.drawCircle(cx, cy, pulseRadius, progressPaint)

                // Restore the clip and draw the title
                canvas.restoreToCount(save)
                val titleHeight = titlePaint.descent() - titlePaint.ascent()
                val subtitleHeight = subtitlePaint.descent() - subtitlePaint.ascent()
                val totalHeight = titleHeight + labelSpacing + subtitleHeight
                // Centres the title, spacing and subtitle block on cy; e.g. title 90, spacing 8,
                // subtitle 45 gives a total of 143 and startY = cy - 26.5, with the subtitle
                // baseline 98 px lower.
                val startY = cy - totalHeight / 2f + titleHeight / 2f

                canvas.drawText("", cx, startY, titlePaint)

                // Draw subtitle under it
                canvas.drawText(
                    x0_2.e(CommonUtils.getDisplayText(true), ""),
                    cx,
                    startY + titleHeight + labelSpacing,
                    subtitlePaint
                )
            }
        }

        // Draw label text
        if (isAnimating || isLocked) {
            // Fixed 15 px below centre, used as the label's baseline.
            val y = cy + 15f
            canvas.drawText("", cx, y, labelPaint)
        }

        // Draw sweeping arc
        if (isAnimating) {
            val arcRadius = baseRadius - ringStrokeWidth / 2f
            // Starts at 270 degrees (top); the negative sweep draws the arc counterclockwise by
            // sweepAngle.
            canvas.drawArc(
                cx - arcRadius, cy - arcRadius,
                cx + arcRadius, cy + arcRadius,
                270f, -sweepAngle,
                false, ringPaint
            )
        }
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height spec is ignored: the view is always a square whose side is the width spec
        // size.
        val size = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(size, size)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Recomputed for the new width, then the pulse is restarted because its listener holds the
        // old starting radius.
        baseRadius = (sizePercent / 100f) * width / 2f - ringStrokeWidth - pulseRange
        startPulseAnimation()
    }

    fun setStartSpeedTestBtnFinishListener(listener: SpeedometerCallback?) {
        // Same field the listener getter reads and onDetachedFromWindow clears.
        startTestListener = listener
    }

}
