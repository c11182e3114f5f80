/*
 * Click listener that hides the soft keyboard for the clicked view, using the room selection
 * adapter's context; both kinds do the same.
 */
package app.devices.rooms

import android.view.View
import com.pelvatix.homeapp.common.utils.CommonUtils

class ContextClickListener(private val presenter: RoomSelectionAdapter,
                           private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Handle click event
        when (kind) {
            0 -> {
                // v must be non-null here, or the !! throws.
                CommonUtils.hideKeyboard(presenter.context, v!!)
            }
            else -> {
                CommonUtils.hideKeyboard(presenter.context, v!!)
            }
        }
    }
    }
