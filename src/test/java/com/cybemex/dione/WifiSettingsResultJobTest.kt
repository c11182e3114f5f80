/*
 * Builds a WifiSettingsResultHandler over a set of Compose states, calls it with an ActivityResult
 * whose intent lists integer codes under the system Wi-Fi result extra, and then reads the states
 * it wrote. The states are instance fields, and JUnit makes a new instance for each test, so every
 * test starts from empty strings, false flags and null content.
 */
package com.cybemex.dione

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import com.cybemex.dione.vds.utils.Surface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The answer of the system add-Wi-Fi screen, mapped onto the network details page's state. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WifiSettingsResultJobTest {

    /**
     * A clipboard that holds nothing and ignores writes, so the copy-password dialog can be built
     * without a real clipboard.
     */
    private object NoClipboard : ClipboardManager {
        override fun getText(): AnnotatedString? = null
        override fun setText(annotatedString: AnnotatedString) {}
    }

    private val dismissed = mutableStateOf(false)
    private val dialogTitle = mutableStateOf("")
    private val dialogMessage = mutableStateOf("")
    private val dialogVisible = mutableStateOf(false)
    private val dialogContent = mutableStateOf<Any?>(null)
    private val connected = mutableStateOf(false)
    private val title = mutableStateOf("")
    private val message = mutableStateOf("")
    private val finished = mutableStateOf(false)
    private val complete = mutableStateOf(false)

    /**
     * A null list sends no intent at all; otherwise the codes go into an ArrayList under the
     * system extra name, and the password state holds "secret".
     */
    private fun deliver(resultCode: Int, codes: List<Int>?) {
        val data = codes?.let { Intent().putIntegerArrayListExtra("android.provider.extra.WIFI_NETWORK_RESULT_LIST", ArrayList(it)) }
        WifiSettingsResultHandler(dismissed, dialogTitle, dialogMessage, Surface.Light, NoClipboard, dialogVisible,
            mutableStateOf("secret"), dialogContent, connected, title, message, finished, complete)(ActivityResult(resultCode, data))
    }

    @Test
    fun anAddedNetworkShowsTheSuccessMessage() {
        // A single code 0 sets connected and the success texts, marks the flow finished and
        // complete, and opens no dialog.
        deliver(Activity.RESULT_OK, listOf(0))

        assertTrue(connected.value)
        assertEquals("Success!", title.value)
        assertEquals("This device is connected to your network.", message.value)
        assertTrue(finished.value && complete.value)
        assertFalse(dialogVisible.value)
    }

    @Test
    fun everyCodeIsHandledSoALaterFailureStillOpensTheCopyPasswordDialog() {
        // Code 0 still sets connected and code 1 then opens the dialog, so the handler acts on
        // every code in the list instead of stopping at the first one.
        deliver(Activity.RESULT_OK, listOf(0, 1))

        assertTrue(connected.value)
        assertTrue(dialogVisible.value)
        assertEquals("Looks like your device didn't connect.", dialogTitle.value)
        assertTrue(dialogContent.value != null)
    }

    @Test
    fun aCancelMarksTheFlowDismissedAndChangesNothingElse() {
        // A cancelled result is ignored even though it carries codes; only the dismissed flag
        // changes.
        deliver(Activity.RESULT_CANCELED, listOf(0))

        assertTrue(dismissed.value)
        assertFalse(connected.value)
        assertEquals("", title.value)
    }
}
