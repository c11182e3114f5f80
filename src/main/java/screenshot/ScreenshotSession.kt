package screenshot

import android.app.Activity
import app.screenshot.FallbackStrategy
import panel.StrategyConfig
import java.lang.ref.WeakReference

class ScreenshotSession(
    activity: Activity,
    strategies: ArrayList<FallbackStrategy>,
    panelRenderer: StrategyConfig
) {
    val activity = WeakReference(activity)
    val strategies = strategies + ScreenshotCapturer(panelRenderer)
}
