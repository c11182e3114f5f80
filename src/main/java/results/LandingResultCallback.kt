package results

import actions.FragmentBindingActions
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.pelvatix.homeapp.altaza.settings.notification.NotificationLandingFragment

/**
 * Back from the system's notification settings ([kind] 3): the landing screen checks again
 * whether notifications are enabled.
 */
class LandingResultCallback(
    val kind: Int,
    val fragment: NotificationLandingFragment,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        fragment.withBinding(FragmentBindingActions(21, fragment))
    }
}
