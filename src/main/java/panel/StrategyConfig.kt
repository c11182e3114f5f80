package panel

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import windowdata.WindowDataProvider

/**
 * How a screenshot is finished: [render] draws the root views that [windowDataProvider] gives,
 * other than the activity's own window, over the captured bitmap.
 */
class StrategyConfig {
    var windowDataProvider: WindowDataProvider = WindowDataProvider

    fun render(activity: Activity, bitmap: Bitmap) {
        val decorView = activity.window.decorView
        val canvas = Canvas(bitmap)
        for (view in windowDataProvider.rootViews(activity)) {
            if (view !== decorView) {
                view.draw(canvas)
            }
        }
    }
}
