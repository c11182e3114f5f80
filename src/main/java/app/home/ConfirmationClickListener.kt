/*
 * Handles clicks on a confirmation dialog fragment's buttons, with the branch chosen by index: 0
 * confirms, 1 cancels, and any other value closes. Each branch dismisses the fragment and then
 * posts a result under "confirmation" on the activity's fragment manager. That result carries an
 * "action" of positive, negative or cancel.
 */
package app.home

import android.view.View
import androidx.core.os.bundleOf
import com.pelvatix.homeapp.common.view.ConfirmationMessageFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants

class ConfirmationClickListener(private val fragment: ConfirmationMessageFragment, private val index: Int): View.OnClickListener {
    override fun onClick(view: View?) {
        when(index) {
            0 -> {
                // resetType must be non-null here, or !! throws NullPointerException.
                val resetType = fragment.viewModel.resetType!!

                fragment.dismiss()

                // An empty resetType sends only the action. Otherwise it is added under
                // "resetType" so the listener can tell which reset was confirmed.
                if (resetType.isEmpty()) {
                    fragment.requireActivity().supportFragmentManager.setFragmentResult(
                        "confirmation",
                        bundleOf("action" to "positive")
                    )
                } else {
                    fragment.requireActivity().supportFragmentManager.setFragmentResult(
                        "confirmation",
                        bundleOf("action" to "positive", "resetType" to resetType)
                    )
                }
            }
            1 -> {
                // Only the negative and close paths send analytics; the positive path sends none.
                fragment.sendAnalytics(VZAnalyticConstants.Value.CancelButton)

                fragment.dismiss()

                fragment.requireActivity().supportFragmentManager.setFragmentResult(
                    "confirmation",
                    bundleOf("action" to "negative")
                )
            }
            else -> {
                fragment.sendAnalytics(VZAnalyticConstants.Value.CloseButton)

                fragment.dismiss()

                fragment.requireActivity().supportFragmentManager.setFragmentResult(
                    "confirmation",
                    bundleOf("action" to "cancel")
                )
            }
        }
    }
}
