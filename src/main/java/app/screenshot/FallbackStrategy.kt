package app.screenshot

import android.app.Activity
import android.graphics.Bitmap
import screenshot.ScreenshotSession

/** One way of drawing the screen of [activity]; null when it cannot. */
interface FallbackStrategy {
    fun makeBitmap(session: ScreenshotSession, activity: Activity): Bitmap?
}
