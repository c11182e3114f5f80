package app.refresh

/**
 * The animation settings of a circular progress indicator: how many steps have run since the
 * animation (re)started and whether it must restart at the end of the current step.
 */
class Config2 {
    /** Full turns added to the arc's rotation, one per finished step. */
    var rotationOffset: Float = 0f

    /** Set to start the animation again at the end of the current step. */
    var restartPending: Boolean = false

    /**
     * Moves [ring] to [interpolatedTime] (0 to 1) of the current step: its trim, rotation and
     * scale go from the start values toward the end values, the rotation offset by the steps
     * already run. With [lastFrame] the end values are taken as they are.
     */
    fun update(interpolatedTime: Float, ring: BaseItemHolder, lastFrame: Boolean) {
        val t = if (lastFrame) 1f else interpolatedTime.coerceIn(0f, 1f)
        ring.currentTrim = ring.startTrim + (ring.endTrim - ring.startTrim) * t
        ring.currentRotation = ring.startRotation + (ring.endRotation - ring.startRotation) * t + rotationOffset
        ring.currentScale = ring.startScale + (ring.endScale - ring.startScale) * t
    }
}
