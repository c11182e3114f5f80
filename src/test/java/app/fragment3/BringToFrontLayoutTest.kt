/*
 * Draws a BringToFrontLayout into a small bitmap under two child orders, then inspects the parent.
 * When the layout is already the last child, drawing leaves the parent with no pending layout.
 * When a sibling follows it, drawing moves it to the last index, which is drawn on top of the
 * others.
 */
package app.fragment3

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The layout that moves itself to the front of its parent when it draws. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BringToFrontLayoutTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val layout = BringToFrontLayout(activity, null, 0, 0).apply { setBackgroundColor(Color.RED) }

    /** A parent holding [children], shown and laid out. */
    private fun laidOut(vararg children: View): FrameLayout {
        val parent = FrameLayout(activity)
        children.forEach { parent.addView(it) }
        activity.setContentView(parent)
        // Idling the main looper runs the pending layout pass, so isLayoutRequested starts false
        // and any later true comes from the draw.
        ShadowLooper.idleMainLooper()
        return parent
    }

    /**
     * A 10 by 10 bitmap is enough, because only the effects of draw on the parent are checked, not
     * the pixels.
     */
    private fun drawOnce(view: View) = view.draw(Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)))

    @Test
    fun drawingWhenAlreadyInFrontAsksForNoNewLayout() {
        val parent = laidOut(View(activity), layout)
        assertFalse(parent.isLayoutRequested)

        drawOnce(layout)

        assertFalse(parent.isLayoutRequested)
    }

    @Test
    fun drawingBehindASiblingMovesItToTheFront() {
        val parent = laidOut(layout, View(activity))

        drawOnce(layout)

        assertSame(layout, parent.getChildAt(parent.childCount - 1))
    }
}
