/*
 * Applies the visible flag to the object passed to invoke, with kind choosing both the argument's
 * expected type and the update made to it. Each branch casts with as without checking first, so a
 * caller must pass the type that matches its kind or a ClassCastException is thrown.
 */
package app.dialog

import android.view.View
import app.binding.DashboardBinding
import app.binding.EulaBinding
import app.binding.HistoryBinding
import app.binding.WebViewBinding
import app.json.Base64Encoder
import app.tasks.AlertDialogBuilder
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2

/*
 * Updates a dialog, a view binding or a message map, selected by kind.
 */
class UiUpdateLambda(val kind: Int, val visible: Boolean) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val p0 = p1 as AlertDialogBuilder
                // Kinds 0 and 2 set the same message and differ only in the number given to
                // DialogClickListener, 0 here and 4 below.
                p0.setMessage(if (visible) "Log upload success!" else "Log upload failed!")
                p0.setPositiveButton("OK", DialogClickListener(0))
            }
            1 -> {
                val p0 = p1 as EulaBinding
                if (visible) {
                    ea_2.T(p0.declineButton)
                    ea_2.T(p0.acceptButton)
                } else {
                    ea_2.z(p0.declineButton)
                    ea_2.z(p0.acceptButton)
                }
            }
            2 -> {
                val p0 = p1 as AlertDialogBuilder
                p0.setMessage(if (visible) "Log upload success!" else "Log upload failed!")
                p0.setPositiveButton("OK", DialogClickListener(4))
            }
            3 -> {
                val p0 = p1 as DashboardBinding
                p0.deviceGroupProgressBar.visibility = if (visible) View.VISIBLE else View.GONE
                if (visible) {
                    // Inside this branch visible is true, so these three views are always set to
                    // GONE while the progress bar shows; when visible is false they are left
                    // unchanged.
                    p0.deviceGroupViewPager.visibility = if (!visible) View.VISIBLE else View.GONE
                    p0.primarySection.homeDeviceGroupLayout.visibility = if (!visible) View.VISIBLE else View.GONE
                    p0.indicatorView.visibility = if (!visible) View.VISIBLE else View.GONE
                }
            }
            4 -> {
                val p0 = p1 as MutableMap<String, String>
                // Replaces any existing msg entry with the encoded text; for example, visible true
                // encodes Mock app review submitted.
                p0.put("msg", Base64Encoder.encode("Mock app review ${if (visible) "submitted" else "cancelled"}").content)
            }
            5 -> {
                val p0 = p1 as WebViewBinding
                p0.progressBar.visibility = if (visible) View.VISIBLE else View.GONE
            }
            else -> {
                val p0 = p1 as HistoryBinding
                if (visible) {
                    ea_2.T(p0.maxActivityHeading)
                    ea_2.T(p0.timeBackButton)
                    ea_2.T(p0.timeFrontButton)
                    ea_2.T(p0.historyInfoLayout)
                    ea_2.T(p0.timeFrameLabel)

                } else {
                    // The hide branch also covers disabledTimeFrontButton and tvTimezone, which
                    // the show branch does not touch.
                    ea_2.z(p0.maxActivityHeading)
                    ea_2.z(p0.timeBackButton)
                    ea_2.z(p0.timeFrontButton)
                    ea_2.z(p0.disabledTimeFrontButton)
                    ea_2.z(p0.historyInfoLayout)
                    ea_2.z(p0.timeFrameLabel)
                    ea_2.z(p0.tvTimezone)
                }
            }
        }
    }


}
