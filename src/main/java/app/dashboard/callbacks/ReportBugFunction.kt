package app.dashboard.callbacks

import app.binding.ReportBugBinding
import app.dialogs.DialogClickListener
import app.home2.ReportBugViewModel
import app.tasks.AlertDialogBuilder
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.app.dashboard.fragments.ReportBugFragment
import com.pelvatix.vz_common_mw_lib.servicedesk.model.ServiceDeskCategory

/**
 * Function lambda for the Report Bug screen.
 *
 * Dispatches two inputs:
 * - [ReportBugBinding] → disables the submit button and submits the bug report
 * - [AlertDialogBuilder] → configures the submission alert dialog
 *
 * @param fragment The owning [ReportBugFragment].
 * @param input Selects which of the two actions is performed.
 */
class ReportBugFunction(
    @JvmField val fragment: ReportBugFragment,
    @JvmField val input: Int
) : ((Any?) -> Unit) {

    /**
     * p1 is cast according to input: 0 expects a ReportBugBinding, and any other value expects an
     * AlertDialogBuilder. A mismatched argument throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (input) {
            0 -> {
                val binding = p1 as ReportBugBinding
                // The button is disabled before submitting so a second tap cannot send the report
                // twice. Nothing here re-enables it.
                binding.submitBtn.isEnabled = false
                fragment.getViewModel().submitReport(
                    "Bug report",
                    binding.commentEditText.text.toString(),
                    ServiceDeskCategory.Issue
                )
            }

            else -> {
                val builder = p1 as AlertDialogBuilder
                // Because the dialog is not cancelable, it closes only through the error_close
                // button, which DialogClickListener(2, fragment) handles.
                builder.setTitle(R.string.feedback_submission_alert_header).setMessage(
                    R.string.report_bug_submission_alert_body
                ).setCancelable(false).setPositiveButton(
                    R.string.error_close,
                    DialogClickListener(
                        2,
                        fragment
                    )
                )
            }
        }
    }
}
