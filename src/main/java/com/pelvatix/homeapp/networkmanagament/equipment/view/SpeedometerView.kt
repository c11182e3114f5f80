package com.pelvatix.homeapp.networkmanagament.equipment.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * The speed-test gauge: a 270 degree dial whose scale fills step by step before a test, and a
 * needle that follows the measured speed.
 */
class SpeedometerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /** The top of the dial. */
    enum class SpeedTestScaleType(val maxValue: Float) {
        Scale100(100f),
        Scale300(300f),
        Scale1000(1000f),
    }

    enum class SpeedTestState {
        Idle,
        Started,
        Completed,
    }

    var speedTestState: SpeedTestState = SpeedTestState.Idle

    var state: SpeedTestState
        get() = speedTestState
        set(value) {
            speedTestState = value
        }

    var scaleType: SpeedTestScaleType = SpeedTestScaleType.Scale1000
        set(value) {
            field = value
            invalidate()
        }

    /** The labelled marks of the dial, from 0 to the top of the scale. */
    val scaleSteps: List<Int>
        get() = (0..SCALE_MARKS).map { (scaleType.maxValue * it / SCALE_MARKS).toInt() }

    val fullAngle: Float = 270f

    /** How much of the scale is drawn (0..100) and the matching sweep of the scale arc. */
    var progressPercent: Float = 0f
    var progressAngle: Float = 0f

    /** Where the needle stands now. */
    var currentValue: Float = 0f

    /** The latest reading shown in the middle of the dial. */
    var currentSpeed: Float = 0f

    /** The speed the running animation heads for. */
    var pendingSpeed: Float = 0f

    /** The speed the dial settles on; setting it moves the needle there. */
    var speed: Float = 0f
        @JvmName("setSettledSpeed")
        set(value) {
            field = value
            currentSpeed = value
            setSpeed(value)
        }

    private var animated: Boolean = true
    private var scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var job: Job? = null

    private val arcBounds = RectF()
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = Color.LTGRAY
    }
    private val scalePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = Color.BLACK
    }
    private val needlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = Color.RED
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        textAlign = Paint.Align.CENTER
    }

    /** Moves the needle to [value], kept inside the scale, and redraws. */
    fun setSpeed(value: Float) {
        currentValue = value.coerceIn(0f, scaleType.maxValue)
        invalidate()
    }

    /** True while a test is being shown on the dial. */
    fun currentReading(): Boolean = speedTestState == SpeedTestState.Started

    /** Stops any animation and puts the needle and the reading back to 0. */
    fun clear() {
        job?.cancel()
        job = null
        pendingSpeed = 0f
        currentSpeed = 0f
        setSpeed(0f)
    }

    /** Back to the state before any test: empty scale, needle at 0. */
    fun reset() {
        clear()
        progressPercent = 0f
        progressAngle = 0f
        speedTestState = SpeedTestState.Idle
        invalidate()
    }

    /** Shows a finished result: a full scale fitting [maxSpeed] and the needle at [speed]. */
    fun update(speed: Float, animate: Boolean, maxSpeed: Float) {
        clear()
        scaleType = SpeedTestScaleType.values().firstOrNull { maxSpeed <= it.maxValue } ?: SpeedTestScaleType.Scale1000
        progressPercent = 100f
        progressAngle = fullAngle
        speedTestState = SpeedTestState.Completed
        if (animate) {
            pendingSpeed = speed
            job = scope.launch { sweep(0f, speed) }
        } else {
            this.speed = speed
        }
    }

    /**
     * Runs a test display to [value]: the scale fills (unless [skipInitialDelay]), the needle moves
     * there, then [onComplete] runs on the main thread. [animate] picks the plain sweep over the
     * timed one scaled to the dial.
     */
    fun animateTo(value: Int, animate: Boolean, skipInitialDelay: Boolean, onComplete: () -> Any?) {
        job?.cancel()
        animated = animate
        pendingSpeed = value.toFloat()
        job = scope.launch { runSpeedTest(skipInitialDelay, this@SpeedometerView, value.toFloat()) { onComplete() } }
    }

    fun animateSpeed(speed: Float) {
        job?.cancel()
        pendingSpeed = speed
        job = scope.launch { sweep(currentSpeed, speed) }
    }

    fun animateSpeed(speed: Float, continuation: Continuation<Any?>): Any? =
        suspend { sweep(currentSpeed, speed) }.startCoroutineUninterceptedOrReturn(continuation)

    fun animateSpeedScaled(speed: Float, scaleType: SpeedTestScaleType) {
        job?.cancel()
        pendingSpeed = speed
        job = scope.launch { timedSweep(speed, scaleType) }
    }

    fun animateSpeedScaled(speed: Float, scaleType: SpeedTestScaleType?, continuation: Continuation<Any?>): Any? =
        suspend { timedSweep(speed, scaleType ?: this.scaleType) }.startCoroutineUninterceptedOrReturn(continuation)

    /** Moves the needle from where it stands to [target] in even steps. */
    fun rampSpeed(target: Float, continuation: Continuation<Any?>): Any? =
        suspend { sweep(currentSpeed, target) }.startCoroutineUninterceptedOrReturn(continuation)

    fun sweepSpeed(from: Float, to: Float, continuation: Continuation<Any?>): Any? =
        suspend { sweep(from, to) }.startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun showSpeed(value: Float) {
        withContext(Dispatchers.Main) {
            currentSpeed = value
            setSpeed(value)
        }
    }

    private suspend fun sweep(from: Float, to: Float) {
        val step = (to - from) / SWEEP_FRAMES
        for (index in 1..SWEEP_FRAMES) {
            showSpeed(from + step * index)
            delay(FRAME_MS)
        }
    }

    /** Takes longer for a reading that covers more of the dial. */
    private suspend fun timedSweep(target: Float, scaleType: SpeedTestScaleType) {
        val start = currentSpeed
        val duration = MAX_DURATION_MS * (target / scaleType.maxValue).coerceIn(0.1f, 1f)
        val startTime = SystemClock.uptimeMillis()
        while (true) {
            val fraction = ((SystemClock.uptimeMillis() - startTime) / duration).coerceAtMost(1f)
            showSpeed(start + (target - start) * fraction)
            if (fraction >= 1f) break
            delay(FRAME_MS)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scope.cancel()
        scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        job = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = min(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
        if (size <= 0f) return
        val stroke = size / 14f
        trackPaint.strokeWidth = stroke
        scalePaint.strokeWidth = stroke
        needlePaint.strokeWidth = stroke / 3f
        textPaint.textSize = size / 8f
        val cx = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        val radius = size / 2f - stroke
        arcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius)
        val startAngle = 90f + (360f - fullAngle) / 2f
        canvas.drawArc(arcBounds, startAngle, fullAngle, false, trackPaint)
        canvas.drawArc(arcBounds, startAngle, progressAngle, false, scalePaint)
        val needleAngle = Math.toRadians((startAngle + fullAngle * currentValue / scaleType.maxValue).toDouble())
        val needleLength = radius - stroke
        canvas.drawLine(
            cx, cy,
            cx + (needleLength * cos(needleAngle)).toFloat(),
            cy + (needleLength * sin(needleAngle)).toFloat(),
            needlePaint,
        )
        canvas.drawText(currentSpeed.toInt().toString(), cx, cy + radius / 2f, textPaint)
    }

    companion object {
        private const val SCALE_MARKS = 5
        private const val SWEEP_FRAMES = 30
        private const val FRAME_MS = 16L
        private const val MAX_DURATION_MS = 2000f
        private const val SCALE_STEP_MS = 70L

        /** Fills the scale one mark at a time, then moves the needle to [speed]. */
        suspend fun animateTo(view: SpeedometerView, speed: Float) {
            val last = view.scaleSteps.size - 1
            for (index in 0..last) {
                withContext(Dispatchers.Main) {
                    view.progressPercent = index.toFloat() / last * 100f
                    view.progressAngle = view.progressPercent / 100f * view.fullAngle
                    view.invalidate()
                }
                delay(SCALE_STEP_MS)
            }
            withContext(Dispatchers.Main) { view.state = SpeedTestState.Started }
            if (view.animated) {
                view.sweep(view.currentSpeed, speed)
            } else {
                view.timedSweep(speed, view.scaleType)
            }
        }
    }
}
