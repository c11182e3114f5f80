package app.home

import androidx.fragment.app.DialogFragment

/** The dialog that offers to report a bug with the screenshot just taken; [DialogClickListener] takes its two buttons. */
class BugReportDialog : DialogFragment()
