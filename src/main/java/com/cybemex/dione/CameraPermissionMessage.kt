/*
 * Composable callable that shows one fixed line of text asking the user to allow camera access in
 * settings.
 */
package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class CameraPermissionMessage(private val content: NoOpMarker, isPortrait: Boolean) {

    @Composable
    operator fun invoke() {
        val text = "Go to settings and allow camera access or continue without scanning."

        Text(text)

    }

}
