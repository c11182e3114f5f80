package viewcapture

import app.modes.ScreenshotResult

/** Makes a screenshot by drawing views. */
interface ViewStrategyProvider {
    fun makeScreenshot(): ScreenshotResult
}
