/*
 * Reads the text typed into the dialog's anchor view whenever a button this listener is attached
 * to is pressed, since the button index is ignored. Non-blank text goes to onSet, otherwise a
 * toast is shown, and the dialog is dismissed either way.
 */
package app.dashboard.callbacks

import android.content.DialogInterface
import android.widget.EditText
import android.widget.Toast
import com.pelvatix.homeapp.app.dashboard.fragments.DeveloperOptionsFragment
import app.binding.TypedContainerBinding

class DeveloperOptionsDialogClickListener(private val contentLayout: TypedContainerBinding, private val fragment: DeveloperOptionsFragment, private val onSet: (String) -> Unit) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, selectedIndex: Int) {
        val customValue = (contentLayout.anchor as EditText).text.toString()
        // Whitespace-only input such as three spaces counts as blank.
        if (customValue.isNotBlank()) onSet.invoke(customValue) else Toast.makeText(fragment.activity, "Please give valid input", Toast.LENGTH_LONG).show()
        dialog.dismiss()
    }
}
