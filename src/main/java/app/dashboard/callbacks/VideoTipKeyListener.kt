/*
 * Calls sendVideoUrlAndDismiss on the video tip fragment when the Back key is released and ignores
 * its press. It always returns false, so every key, Back included, still reaches the dialog's
 * default handling.
 */
package app.dashboard.callbacks

import android.content.DialogInterface
import android.view.KeyEvent
import com.pelvatix.homeapp.app.dashboard.fragments.VideoTipDialogFragment

class VideoTipKeyListener(
    val owner:VideoTipDialogFragment
): DialogInterface.OnKeyListener{
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        val fragment = owner
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                if (event?.action == KeyEvent.ACTION_UP) {
                    fragment.sendVideoUrlAndDismiss()
                }
                return false
            }
            else -> {
                return false
            }
        }
    }
}
