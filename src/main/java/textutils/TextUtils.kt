package textutils

import accessibility.showMessage
import android.view.View

/** Makes [text] followed by [suffix] (such as ",heading") what [view] is announced by. */
fun setConcatenatedString(text: String, suffix: String, view: View) {
    view.showMessage(text, suffix)
}

/** As [setConcatenatedString]; [tag] and [defaults] are accepted for callers that pass them. */
fun concatStrings(text: String, suffix: String, view: View, tag: String? = null, defaults: Int = 0) {
    view.showMessage(text, suffix)
}
