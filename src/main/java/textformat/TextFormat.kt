package textformat

import accessibility.showMessage
import android.view.View

/** Makes this text followed by [suffix] (such as ",heading") what [view] is announced by. */
fun CharSequence?.setConcatenatedText(suffix: String, view: View) {
    view.showMessage(this?.toString().orEmpty(), suffix)
}
