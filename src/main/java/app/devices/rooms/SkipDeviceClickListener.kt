/*
 * Skip button listener that reports the click, clears the adapter's pending index and redraws the
 * row at position.
 */
package app.devices.rooms

import android.view.View
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants

class SkipDeviceClickListener(private val presenter: RoomSelectionAdapter,
                              private val position: Int,
                              private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Handle click event
        when (kind) {
            // Kind 0 also asks the adapter for a new pending index, then redraws the row it
            // returns and the row pendingIndex now holds, skipping either one when it is -1.
            0 -> {
                presenter.screenTracker.reportClick(VZAnalyticConstants.Value.SkipDeviceChangeButton)
                presenter.pendingIndex = -1
                presenter.refreshItem(position)
                val index = presenter.updatePendingIndex()
                if (index != -1) presenter.refreshItem(index)
                if (presenter.pendingIndex != -1) presenter.refreshItem(presenter.pendingIndex)
            }
            else -> {
                // Any other kind stops after redrawing this row and does not look for a new
                // pending index.
                presenter.screenTracker.reportClick(VZAnalyticConstants.Value.SkipDeviceChangeButton)
                presenter.pendingIndex = -1
                presenter.refreshItem(position)
            }
        }
    }
    }
