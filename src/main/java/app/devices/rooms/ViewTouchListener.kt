package app.devices.rooms

import android.view.MotionEvent
import android.view.View
import com.pelvatix.homeapp.common.utils.CommonUtils

class ViewTouchListener(private val presenter: RoomSelectionAdapter,
                        private val kind: Int) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Handle touch event
        when (kind) {
            0 -> {
                CommonUtils.hideKeyboard(presenter.context, v!!)
                // On release, returns performClick's result, which is true when a click listener
                // ran; other events are consumed. Both kinds behave the same.
                if (event?.action == MotionEvent.ACTION_UP) return v.performClick()
                return true
            }
            else -> {
                CommonUtils.hideKeyboard(presenter.context, v!!)
                if (event?.action == MotionEvent.ACTION_UP) return v.performClick()
                return true
            }
        }
    }
    }
