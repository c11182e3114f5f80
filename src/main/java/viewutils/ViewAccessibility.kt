package viewutils

import accessibility.showMessage
import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Makes [text] followed by [suffix] (such as ",heading") what [view] is announced by. */
fun setHeadingDescription(text: String, suffix: String, view: View, tag: String? = null, defaults: Int = 0) {
    view.showMessage(text, suffix)
}

/** As [setHeadingDescription], for text read from a view. */
fun setHeadingDescriptionText(text: CharSequence?, suffix: String, view: View, tag: String? = null, defaults: Int = 0) {
    view.showMessage(text?.toString().orEmpty(), suffix)
}

/** Makes [text] followed by [suffix] what [view] is announced by. */
fun setContentDescriptionSuffix(text: CharSequence?, suffix: String, view: View) {
    view.showMessage(text?.toString().orEmpty(), suffix)
}

/**
 * Runs [block] on the main thread in the lifecycle of the screen that shows [view], so it stops
 * with that screen; a view not attached to a screen runs it once it is laid out.
 */
fun launchOnView(view: View, block: suspend CoroutineScope.() -> Unit) {
    val owner = view.findViewTreeLifecycleOwner()
    if (owner != null) {
        owner.lifecycleScope.launch(block = block)
    } else {
        view.post {
            view.findViewTreeLifecycleOwner()?.lifecycleScope?.launch(block = block)
        }
    }
}
