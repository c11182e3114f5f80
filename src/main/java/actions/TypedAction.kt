package actions

import app.dialogs.DialogClickListener
import app.tasks.AlertDialogBuilder
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.app.dashboard.fragments.SubmitFeedbackFragment

/**
 * Builds a dialog for a screen; [kind] picks which. Kind 7: the feedback was sent ([target] the
 * feedback screen): a dialog that can't be cancelled, whose close button leaves the screen, as the
 * bug report's does. Other kinds are not known here yet.
 */
class TypedAction(private val kind: Int, private val target: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            7 -> {
                val builder = p1 as AlertDialogBuilder
                builder.setTitle(R.string.feedback_submission_alert_header)
                    .setCancelable(false)
                    .setPositiveButton(R.string.error_close, DialogClickListener(3, target as SubmitFeedbackFragment))
            }
            else -> throw IllegalArgumentException("TypedAction kind $kind is not known")
        }
        return Unit
    }
}
