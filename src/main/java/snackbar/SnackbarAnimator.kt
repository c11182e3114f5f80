package snackbar

/** A custom snackbar content view that animates itself when the snackbar appears. */
interface SnackbarAnimator {
    /** Called before the snackbar is shown; [snackbarBottom] is its bottom edge in pixels. */
    fun prepare(snackbarBottom: Int)

    /** Runs the view's entry animation, centred on ([centerX], [centerY]). */
    fun animateIn(centerX: Int, centerY: Int)
}
