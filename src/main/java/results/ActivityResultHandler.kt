package results

import androidx.activity.result.ActivityResultCallback
import com.pelvatix.homeapp.altaza.setup.view.fragment.SensitivityLevelFragment

/**
 * The answer to the notification permission asked for on the sensitivity screen ([fragment]):
 * refused, the notifications switch is turned back off, as notifications cannot be shown.
 * [kind] is the caller's index of this handler.
 */
class ActivityResultHandler(
    val kind: Int,
    val fragment: SensitivityLevelFragment,
) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        if (!result) {
            fragment.withBinding { doneButton.isChecked = false }
        }
    }
}
