/*
 * Builds AppTourView under Robolectric with the app theme applied. The test checks that the view
 * holds its inflated layout as a single child and that each role property returns the view with
 * the matching id.
 */
package app.tour

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.pelvatix.homeapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The tour bubble inflates its window layout and exposes each of its views by role. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppTourViewTest {

    @Test
    fun eachRoleIsTheViewOfThatId() {
        val context = RuntimeEnvironment.getApplication()
        // The theme must be set before the view is built, so themed attributes in the layout
        // resolve during inflation.
        context.setTheme(R.style.AppTheme)
        val view = AppTourView(context)
        // One child means the layout's root is added once under the view, not merged into it.
        assertEquals(1, view.childCount)
        assertEquals(R.id.closeButton, view.closeButton.id)
        assertEquals(R.id.descriptionTextView, view.description.id)
        assertEquals(R.id.navTextView, view.navText.id)
        assertEquals(R.id.nextButton, view.nextButton.id)
        // The previousButton role is backed by the view whose id is backButton.
        assertEquals(R.id.backButton, view.previousButton.id)
        assertEquals(R.id.titleTextView, view.title.id)
    }
}
