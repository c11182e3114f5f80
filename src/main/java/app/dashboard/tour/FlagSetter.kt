package app.dashboard.tour

import android.widget.PopupWindow

/**
 * The dismiss listener the tour popup holds while it is dismissed only to be shown again at a new
 * anchor: that dismissal must not end the tour, so nothing is done.
 */
class FlagSetter : PopupWindow.OnDismissListener {
    override fun onDismiss() {
    }
}
