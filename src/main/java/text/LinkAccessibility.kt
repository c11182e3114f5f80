package text

import accessibility.showMessage
import android.view.View

/** Makes [text] followed by [suffix] (",link") what [view] is announced by. */
fun setLinkAccessibility(text: CharSequence?, suffix: String, view: View) {
    view.showMessage(text?.toString().orEmpty(), suffix)
}
