package app.dashboard.callbacks

import android.app.Dialog
import android.view.View

/** Closes [dialog] when the view is clicked (the sheet's cancel action). */
class DialogDismissClickListener(private val dialog: Dialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
