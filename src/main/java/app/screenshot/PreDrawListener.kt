package app.screenshot

import android.view.ViewTreeObserver

internal class PreDrawListener(
  private val observer: ViewTreeObserver,
  private val callback: () -> Unit,
) : ViewTreeObserver.OnPreDrawListener {
  /**
   * Field used to signal the application of a rendering strategy to cancel the actual rendering
   * operation,
   * if possible.
   */
  private val cancelDraw: Boolean = false

  override fun onPreDraw(): Boolean {
    // Removing itself makes the callback fire once per registration; a dead observer cannot be
    // touched, so it is skipped.
    if (observer.isAlive) {
      observer.removeOnPreDrawListener(this)
    }

    callback()

    // cancelDraw is always false, so the frame always draws.
    return !cancelDraw
  }
}
