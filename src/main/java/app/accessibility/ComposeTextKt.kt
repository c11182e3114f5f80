package app.accessibility

import android.view.View
import androidx.compose.ui.platform.t_2
import androidx.core.view.ViewCompat

/** Makes [text] what this view is announced by, as its text rather than its description. */
fun View.setComposeText(text: String) {
    ViewCompat.setAccessibilityDelegate(this, t_2(true, text, null))
}
