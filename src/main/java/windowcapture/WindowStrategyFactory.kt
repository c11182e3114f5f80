/*
 * Takes a screenshot by asking PixelCopy for the pixels of the activity's window. makeScreenshot
 * checks the activity and the decor view's size first, then makes a bitmap of that size and
 * requests the copy. It returns the holder at once. The screenshot or the error is set on it
 * later, on the main thread, once the copy has finished.
 */
package windowcapture

import android.app.Activity
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import app.modes.Screenshot
import app.modes.ScreenshotResult
import app.screenshot.ScreenshotException
import app.screenshot.ScreenshotResultHolder
import java.lang.ref.WeakReference

/** Copies the pixels of the activity's window with [PixelCopy]; [windowType] is the window type it was set up for. */
class WindowStrategyFactory(activity: Activity, private val windowType: Int) : WindowStrategyProvider {
    private val activity = WeakReference(activity)

    override fun makeScreenshot(): ScreenshotResult {
        val holder = ScreenshotResultHolder()
        val activity = activity.get()
        if (activity == null) {
            holder.setError(ScreenshotException("Can't make a screenshot because Activity was garbage collected"))
            return holder
        }
        val view = activity.window.decorView
        if (view.width <= 0 || view.height <= 0) {
            holder.setError(ScreenshotException("The view is not laid out yet"))
            return holder
        }
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        // The callback is posted to a handler on the main looper; any result other than SUCCESS
        // becomes an error that names that result code.
        PixelCopy.request(activity.window, bitmap, { result ->
            if (result == PixelCopy.SUCCESS) {
                holder.setResult(Screenshot(bitmap))
            } else {
                holder.setError(ScreenshotException("PixelCopy failed with result $result"))
            }
        }, Handler(Looper.getMainLooper()))
        // Returned before the copy has finished, so at this point the holder has neither a result
        // nor an error from the copy.
        return holder
    }
}
