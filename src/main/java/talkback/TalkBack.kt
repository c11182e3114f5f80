package talkback

import accessibility.showMessage
import android.view.View

/** Makes [text] followed by [suffix] (such as ",heading") what [view] is announced by. */
fun concatenateAndSpeak(text: CharSequence?, suffix: String, view: View) {
    view.showMessage(text?.toString().orEmpty(), suffix)
}
