package app.home

import android.content.DialogInterface
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Dismisses a dialog when the screen that shows it is destroyed, so the dialog does not outlive
 * its window. ObserverRemovalOnDismiss removes it again once the dialog is dismissed.
 */
class DialogDismissObserver(private val dialog: DialogInterface) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        dialog.dismiss()
    }
}
