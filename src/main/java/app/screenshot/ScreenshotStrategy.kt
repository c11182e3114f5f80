/*
 * Wraps each capture back end as a callable that returns a ScreenshotResult, so a caller can
 * invoke any strategy the same way; invoke just forwards to capture.
 */
package app.screenshot

import app.modes.Screenshot
import app.modes.ScreenshotResult
import screenshot.ScreenshotSession
import viewcapture.ViewStrategyProvider
import windowcapture.WindowStrategyProvider

internal sealed class ScreenshotStrategy : () -> ScreenshotResult {
  abstract fun capture(): ScreenshotResult

  override fun invoke(): ScreenshotResult = capture()

  class View(
    private val viewProvider: ViewStrategyProvider,
  ) : ScreenshotStrategy() {
    override fun capture(): ScreenshotResult = viewProvider.makeScreenshot()
  }

  class Window(
    private val windowProvider: WindowStrategyProvider,
  ) : ScreenshotStrategy() {
    override fun capture(): ScreenshotResult = windowProvider.makeScreenshot()
  }

  class PixelCopy(
    private val session: ScreenshotSession,
  ) : ScreenshotStrategy() {
    /**
     * Builds and settles its holder synchronously, so this must run on the main thread, or
     * setResult and setError throw.
     */
    override fun capture(): ScreenshotResult {
      val activity = session.activity.get()

      return if (activity == null) {
        ScreenshotResultHolder().apply {
          setError(ScreenshotException("Can't make a screenshot because Activity was garbage collected"))
        }
      } else {
        // The sequence is lazy: strategies run in order and stop at the first non-null bitmap, so
        // later ones are not called.
        val screenshot =
          session.strategies
            .asSequence()
            .map { it.makeBitmap(session, activity) }
            .filterNotNull()
            .firstOrNull()

        if (screenshot != null) {
          ScreenshotResultHolder().apply { setResult(Screenshot(screenshot)) }
        } else {
          ScreenshotResultHolder().apply { setError(ScreenshotException("All fallback strategies failed")) }
        }
      }
    }
  }
}
