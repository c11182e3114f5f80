package screenshot

import android.app.Activity
import panel.StrategyConfig
import java.lang.ref.WeakReference

class ScreenshotSession(
    activity: Activity,
    strategies: ArrayList<Any>,
    panelRenderer: StrategyConfig
) {
    val activity = WeakReference(activity)
    val strategies = strategies + ScreenshotCapturer(panelRenderer)
}
