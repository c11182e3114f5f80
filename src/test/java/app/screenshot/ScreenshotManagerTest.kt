/*
 * Checks the screenshot strategies of ScreenshotManager against a real Robolectric activity.
 * take() asks the manager for a strategy by type, subscribes to the stream it returns, and records
 * either the emitted bitmap or the error message. The view strategy is judged by the bitmap's size
 * against the decor view. The pixel-copy strategy is judged by which fallback's bitmap it returns,
 * or by its message when none draws.
 */
package app.screenshot

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import app.modes.ModeType
import app.modes.StrategyType
import org.junit.Assert.assertEquals
import screenshot.ScreenshotSession
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The bug report's screenshot: each strategy of the manager draws the screen or says why not. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScreenshotManagerTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * A fallback stub. Passing null makes it behave as a strategy that could not draw.
     */
    private fun draws(bitmap: Bitmap?): FallbackStrategy = object : FallbackStrategy {
        override fun makeBitmap(session: ScreenshotSession, activity: Activity) = bitmap
    }

    private fun take(manager: ScreenshotManager, type: StrategyType): Any? {
        var outcome: Any? = null
        // outcome is read as soon as subscribe returns. The checks therefore rely on the stream
        // finishing on the calling thread; otherwise take returns null.
        manager.strategyFor(type)().subscribe({ outcome = it.bitmap }, { outcome = it.message })
        return outcome
    }

    @Test
    fun viewStrategyDrawsTheWindowAndPixelCopyTakesTheFirstFallbackThatDraws() {
        val root = activity.window.decorView
        // This runs with no fallbacks at all. The view strategy draws the window itself, so its
        // bitmap matches the decor view's width and height.
        val drawn = take(ScreenshotManager(activity, arrayListOf(), 0, emptySet()), ModeType.tertiary) as Bitmap
        assertEquals(root.width to root.height, drawn.width to drawn.height)

        val given = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        // The first fallback returns null and the second returns `given`. Getting the very same
        // instance back shows that the list is tried in order and a null result moves on to the
        // next fallback.
        val fallbacks = arrayListOf(draws(null), draws(given))
        assertSame(given, take(ScreenshotManager(activity, fallbacks, 0, emptySet()), ModeType.primary))
    }

    @Test
    fun pixelCopyFailsWhenNoStrategyDraws() {
        // The built-in capturer looks its drawing method up by a hidden name, so it draws nothing here.
        val none = ScreenshotManager(activity, arrayListOf(draws(null)), 0, emptySet())
        // With the only fallback returning null, the stream fails, and take records its error
        // message.
        assertEquals("All fallback strategies failed", take(none, ModeType.primary))
    }
}
