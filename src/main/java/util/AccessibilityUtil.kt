package util

import accessibility.showMessage
import android.view.View

/** Makes [text] followed by [suffix] what [view] is announced by. */
fun setConcatenatedText(text: CharSequence?, suffix: String, view: View) {
    view.showMessage(text?.toString().orEmpty(), suffix)
}
