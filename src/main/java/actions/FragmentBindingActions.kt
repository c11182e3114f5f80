package actions

import androidx.core.app.NotificationManagerCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.binding.NotificationLandingBinding

/**
 * A block run on a screen's binding; [kind] picks it. Kind 21 (notification landing screen): the
 * banner that asks to enable notifications shows exactly while the app's notifications are off.
 */
class FragmentBindingActions(val kind: Int, val fragment: Fragment) : (ViewBinding) -> Unit {
    override fun invoke(binding: ViewBinding) {
        val landing = binding as NotificationLandingBinding
        val enabled = NotificationManagerCompat.from(fragment.requireContext()).areNotificationsEnabled()
        landing.enableNotificationBanner.isVisible = !enabled
    }
}
