package talkback

import android.view.View

/** Sets the text a view is announced by. */
object ContentDescriptionHelper {
    @JvmStatic
    fun setDescription(view: View, description: String) {
        view.contentDescription = description
    }
}
