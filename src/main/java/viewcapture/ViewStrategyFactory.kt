/*
 * Takes a screenshot by drawing views. makeScreenshot gets the activity from a weak reference and
 * checks that its decor view has a size. It then draws each root view that config's
 * windowDataProvider lists into an ARGB_8888 bitmap the size of the decor view, and hands the
 * bitmap to config.render before storing it. Failures are put into the returned holder rather than
 * thrown.
 */
package viewcapture

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import app.modes.Screenshot
import app.modes.ScreenshotResult
import app.screenshot.ScreenshotException
import app.screenshot.ScreenshotResultHolder
import java.lang.ref.WeakReference
import panel.StrategyConfig

/** Draws the root views of the activity into a bitmap, then lets [config] render over it. */
class ViewStrategyFactory(activity: Activity, private val config: StrategyConfig) : ViewStrategyProvider {
    /**
     * Weak, so a kept strategy does not hold a finished activity in memory; a cleared reference
     * becomes an error result.
     */
    private val activity = WeakReference(activity)

    override fun makeScreenshot(): ScreenshotResult {
        val holder = ScreenshotResultHolder()
        val activity = activity.get()
        if (activity == null) {
            holder.setError(ScreenshotException("Can't make a screenshot because Activity was garbage collected"))
            return holder
        }
        val root = activity.window.decorView
        // A zero width or height would make createBitmap throw, so a view not yet measured is
        // reported as an error.
        if (root.width <= 0 || root.height <= 0) {
            holder.setError(ScreenshotException("The view is not laid out yet"))
            return holder
        }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (view in config.windowDataProvider.rootViews(activity)) {
            view.draw(canvas)
        }
        config.render(activity, bitmap)
        holder.setResult(Screenshot(bitmap))
        return holder
    }
}
