/*
 * Routes one untyped callback value into a ScreenshotResultHolder, treating it as a Screenshot or
 * a Throwable according to the fixed kind.
 */
package app.screenshot

import app.modes.Screenshot

internal class ResultCallbackAdapter(
  private val holder: ScreenshotResultHolder,
  private val kind: Int
) : (Any?) -> Unit {
  private fun forwardSuccess(screenshot: Screenshot) {
    holder.setResult(screenshot)
  }

  override fun invoke(value: Any?) {
    // Kinds 0, 2 and 3 deliver a success; 1 and every other value deliver an error.
    when (kind) {
      0 -> forwardSuccess(value as Screenshot)
      1 -> holder.setError(value as Throwable)
      2 -> forwardSuccess(value as Screenshot)
      3 -> forwardSuccess(value as Screenshot)
      else -> holder.setError(value as Throwable)
    }
  }
}
