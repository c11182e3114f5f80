/*
 * Builds two LayoutViewBinding forms from hand-made views, one nested in the other, and checks
 * that each reports the LinearLayout it was given as its root. Which of the six arguments becomes
 * the root differs by form.
 */
package app.home3

import android.app.Application
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The shared binding's root, for the forms whose root is a LinearLayout. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutViewBindingTest {

    @Test
    fun linearLayoutRootsAreTheBindingsRoot() {
        val context = RuntimeEnvironment.getApplication()
        // As the fingerprint dialog binds its included views and its container.
        val included = LinearLayout(context)
        // Here the same LinearLayout fills the second and third slots and comes back as the root.
        val views: ViewBinding = LayoutViewBinding(ImageView(context), included, included,
            TextView(context), TextView(context), TextView(context))
        assertSame(included, views.root)
        val container = LinearLayout(context)
        // Here the container fills the first and last slots, and the first binding sits in the
        // fourth.
        val dialog: ViewBinding = LayoutViewBinding(container, LinearLayout(context), Button(context),
            views as LayoutViewBinding, Button(context), container)
        assertSame(container, dialog.root)
    }
}
