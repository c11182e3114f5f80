/*
 * Checks that the action handler, handed a dialog builder, configures it so that the built
 * dialog's negative button runs the cancel callback exactly once. The binding wraps a layout
 * holding one edit text, and the test creates and shows the dialog itself after invoke has
 * returned.
 */
package app.dashboard.callbacks

import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import app.binding.TypedContainerBinding
import app.tasks.AlertDialogBuilder
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.app.dashboard.fragments.DeveloperOptionsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The callback's developer options kind builds the edit dialog on the builder it is handed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActionHandlerTest {

    @Test
    fun developerOptionsKindBuildsTheDialogWhoseCancelRunsTheCallback() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val layout = LinearLayout(activity)
        val content = EditText(activity)
        layout.addView(content)
        var cancelled = 0
        val onCancel: () -> Unit = { cancelled++ }
        val builder = AlertDialogBuilder(activity)

        ActionHandler("Title", TypedContainerBinding(layout, content, 2), onCancel, DeveloperOptionsFragment(), { _: String? -> }, 0)
            .invoke(builder)
        val dialog = builder.create()
        dialog.show()
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Runs any work the click posted to the main looper before the count is read.
        shadowOf(Looper.getMainLooper()).idle()

        // 1, not 0 or 2: the click reaches the callback once.
        assertEquals(1, cancelled)
    }
}
