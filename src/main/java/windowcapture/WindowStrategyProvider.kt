package windowcapture

import app.modes.ScreenshotResult

/** Makes a screenshot by copying the pixels of a window. */
interface WindowStrategyProvider {
    fun makeScreenshot(): ScreenshotResult
}
