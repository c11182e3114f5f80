package clicks

import android.view.View

/** Runs [action] when the view is clicked; [kind] tells which view it serves. */
class ClickDispatcher(val kind: Int, private val action: () -> Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        action()
    }
}
