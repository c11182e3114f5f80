package app.refresh

/**
 * The state of the arc of a circular progress indicator: where the arc's ends (trim, as parts of
 * the circle), its rotation and its scale start and end in the current step, and the colors it
 * cycles through.
 */
class BaseItemHolder(var colors: IntArray = intArrayOf(0xFF000000.toInt())) {
    var startTrim: Float = 0f
    var endTrim: Float = 0f
    var startRotation: Float = 0f
    var endRotation: Float = 0f
    var startScale: Float = 1f
    var endScale: Float = 1f

    /** The arc's current trim, rotation and scale, between the start and end values. */
    var currentTrim: Float = 0f
    var currentRotation: Float = 0f
    var currentScale: Float = 1f

    /** Set when the arc must go back to its start state at the end of the step. */
    var pendingReset: Boolean = false

    private var currentColorIndex: Int = 0

    /** The index in [colors] of the color the arc is drawn in. */
    val colorIndex: Int
        get() = currentColorIndex

    fun setColorIndex(index: Int) {
        currentColorIndex = index
    }

    /** The color the arc is drawn in. */
    val color: Int
        get() = colors[currentColorIndex]
}
