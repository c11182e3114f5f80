/*
 * Inflates every screen binding the two factories can build, each selected by its int, and gathers
 * the failures into one list so a single broken layout does not hide the others. It then checks
 * that one further ViewBindingFactory kind fails with a ClassNotFoundException somewhere in its
 * cause chain.
 */
package app.binding2

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import app.awareness.ViewBindingFactory
import com.pelvatix.homeapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Each screen's layout holds every view that its binding looks up by id. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScreenLayoutsTest {

    @Test
    fun everyInflatingBindingFindsItsViews() {
        // The theme goes on before setup(), so the activity is created, and later inflates, with
        // it.
        val inflater = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get().layoutInflater
        val screens = listOf(4, 5, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 21, 23, 24, 25, 27, 28, 29)
            .map { "BindingFactory($it)" to { BindingFactory(it)(inflater) } } +
            listOf(2, 9, 10, 11, 13, 14, 15, 17, 18, 19, 20, 21, 22, 23, 24, 27, 28)
                .map { "ViewBindingFactory($it)" to { ViewBindingFactory(it)(inflater) } }
        // Each thunk runs inside runCatching; a success maps to null and drops out, and a failure
        // becomes "name: exception".
        val failures = screens.mapNotNull { (name, inflate) ->
            runCatching { inflate() }.exceptionOrNull()?.let { "$name: $it" }
        }
        assertEquals(emptyList<String>(), failures)
        // The motion dashboard's activity bubble reads its theme through names that are hidden in the sources.
        var cause = runCatching { ViewBindingFactory(8)(inflater) }.exceptionOrNull()
        // Unwraps causes until a ClassNotFoundException appears or the chain ends; kind 8 is not
        // in the list above.
        while (cause != null && cause !is ClassNotFoundException) cause = cause.cause
        assertTrue(cause is ClassNotFoundException)
    }
}
