/*
 * Checks that ImageUtils gives each view one request manager and a new one per view. It also
 * checks that toPixels passes a pixel dimension through and turns an undefined dimension into
 * Int.MAX_VALUE for FIT and Int.MIN_VALUE for FILL.
 */
package app.support

import android.app.Application
import android.widget.ImageView
import coil.size.Dimension
import coil.size.Scale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Image loading helpers: one request manager per view, and target sizes in pixels. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImageUtilsTest {

    @Test
    fun aViewKeepsOneRequestManager() {
        val context = RuntimeEnvironment.getApplication()
        val view = ImageView(context)
        val first = ImageUtils.getRequestManager(view)
        // Two calls with the same view must return the identical object, not just an equal one.
        assertSame(first, ImageUtils.getRequestManager(view))
        // A second view gets its own request manager.
        assertNotSame(first, ImageUtils.getRequestManager(ImageView(context)))
    }

    @Test
    fun anUndefinedSizeFollowsTheScale() {
        assertEquals(120, ImageUtils.toPixels(Dimension.Pixels(120), Scale.FIT))
        // An undefined dimension has no pixel count, so the value depends only on the scale.
        assertEquals(Int.MAX_VALUE, ImageUtils.toPixels(Dimension.Undefined, Scale.FIT))
        assertEquals(Int.MIN_VALUE, ImageUtils.toPixels(Dimension.Undefined, Scale.FILL))
    }
}
