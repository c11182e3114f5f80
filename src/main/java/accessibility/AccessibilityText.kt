package accessibility

import android.view.View
import androidx.compose.ui.platform.t_2
import androidx.core.view.ViewCompat

/*
 * Helpers that set what a view is announced by. A suffix such as ",heading" or ",link" is joined
 * onto the spoken text, so a screen reader names the view's role after its text.
 */

/**
 * Makes this view announced as [beforeSpeak], then [text], then [suffix] (those given, in that
 * order).
 */
fun View.showMessage(text: String? = null, suffix: String? = null, beforeSpeak: String? = null) {
    val message = listOfNotNull(beforeSpeak, text, suffix).joinToString("")
    ViewCompat.setAccessibilityDelegate(this, t_2(false, message, null))
}

/**
 * The form of [showMessage] with a defaults mask: bit 2 of [defaults] leaves the suffix out.
 */
fun showMessage(view: View, text: String, suffix: String?, defaults: Int) {
    view.showMessage(text, if (defaults and 2 != 0) null else suffix)
}

/** Makes [text] what this view is announced by. */
fun View.setAccessibilityText(text: String) {
    showMessage(text)
}

/** Makes [message] what this view is announced by. */
fun View.setAccessibilityMessage(message: String) {
    showMessage(message)
}

/** Makes [text] followed by [suffix] what [view] is announced by. */
fun setConcatenatedString(text: String, suffix: String, view: View) {
    view.showMessage(text, suffix)
}

/** Makes [text] followed by [suffix] what [view] is announced by. */
fun setConcatenatedText(text: CharSequence?, suffix: String, view: View) {
    view.showMessage(text?.toString().orEmpty(), suffix)
}

/**
 * Makes [description] the content description of [view]; [tag] is spoken after it unless bit 3 of
 * [defaults] leaves it out.
 */
fun applyContentDescription(view: View, description: String, tag: String?, defaults: Int) {
    val suffix = if (defaults and 4 != 0) null else tag
    view.contentDescription = description + (suffix ?: "")
}
