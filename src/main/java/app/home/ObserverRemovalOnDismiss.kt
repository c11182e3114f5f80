package app.home

import android.content.DialogInterface
import androidx.lifecycle.LifecycleOwner

/**
 * A custom [DialogInterface.OnDismissListener] that removes the provided [DialogDismissObserver]
 * from the given [LifecycleOwner].
 *
 * @param lifecycleOwner The [LifecycleOwner] from which the observer should be removed.
 * @param observer The [DialogDismissObserver] to be removed.
 */
class ObserverRemovalOnDismiss(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: DialogDismissObserver
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every dismiss, so the observer stops receiving events once the dialog closes.
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
