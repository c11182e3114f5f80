package app.listeners

import android.content.DialogInterface

/** A dialog button that only closes the dialog. [kind] tells which dialog it serves. */
class DismissListener(val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
