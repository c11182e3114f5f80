/*
 * Invokes ConnectFailedAction once and checks that it fills the passed state holders: status and
 * action shown, the failure title, a message that opens with the copy-password prompt, and
 * composable action content. It runs on the plain JVM, since only state objects and a stub
 * clipboard are involved.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import com.cybemex.dione.vds.utils.Surface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** A device that failed to join: the status texts and the copy-password action are put in place. */
class ConnectFailedActionTest {

    @Test
    fun failureShowsTheStatusAndTheCopyPasswordAction() {
        val showStatus = mutableStateOf(false)
        val title = mutableStateOf("")
        val message = mutableStateOf("")
        val showAction = mutableStateOf(false)
        val actionContent = mutableStateOf<(@Composable () -> Unit)?>(null)
        // A no-op clipboard; the test checks that the action is set up, not that copying happens.
        val clipboard = object : ClipboardManager {
            override fun setText(annotatedString: AnnotatedString) {}
            override fun getText(): AnnotatedString? = null
        }

        ConnectFailedAction(
            showStatus, title, message, Surface.Light, clipboard, showAction,
            mutableStateOf("secret"), actionContent
        )()

        assertTrue(showStatus.value)
        assertTrue(showAction.value)
        assertEquals("Looks like your device didn't connect.", title.value)
        assertTrue(message.value.startsWith("Copy the password"))
        assertNotNull(actionContent.value)
    }
}
