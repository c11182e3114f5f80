package com.pelvatix.homeapp.app.dashboard.fragments

import android.content.Context
import android.view.View
import app.home2.ReportBugViewModel
import com.pelvatix.vz_common_mw_lib.servicedesk.model.ServiceDeskCategory

/** The clicks of the feedback form: submit the feedback, close the form. */
object ClickListeners {
    /**
     * Sends the comment as a feedback ticket. The button is disabled first so a second tap cannot
     * send it twice; the form closes when the result arrives.
     */
    fun clickSubmitButton(context: Context?, button: View, fragment: SubmitFeedbackFragment) {
        button.isEnabled = false
        val comment = fragment.withBinding(null)?.commentEditText?.text?.toString().orEmpty()
        (fragment.getPageState() as ReportBugViewModel).submitReport(null, comment, ServiceDeskCategory.Feedback)
    }

    /** Closes the feedback form. */
    fun onClickClose(fragment: SubmitFeedbackFragment) {
        fragment.popBackStack()
    }
}
