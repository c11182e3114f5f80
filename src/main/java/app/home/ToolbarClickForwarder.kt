package app.home

import android.view.View
import java.lang.ref.WeakReference

/**
 * Forwards a click on one of the toolbar's icons to the screen's listener, held weakly so the
 * toolbar does not keep a finished screen alive; once the screen is gone the click does nothing.
 * [icon] tells which icon (0 options, 1 notifications, 2 info, 3 search) it serves.
 */
class ToolbarClickForwarder(
    val icon: Int,
    private val listener: WeakReference<out View.OnClickListener>
) : View.OnClickListener {

    override fun onClick(v: View?) {
        listener.get()?.onClick(v)
    }
}
