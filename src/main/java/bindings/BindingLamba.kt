package bindings

import androidx.core.view.isVisible
import app.binding.NotificationLogBinding
import com.pelvatix.homeapp.altaza.activitydashboard.view.fragment.NotificationLogFragment

/**
 * A block run on the notification log's binding; [kind] 2 shows the sensitivity banner exactly
 * while [flag] is true. [fragment] is the screen.
 */
class BindingLamba(
    val fragment: NotificationLogFragment,
    val flag: Boolean,
    val kind: Int,
) : (NotificationLogBinding) -> Unit {
    override fun invoke(binding: NotificationLogBinding) {
        binding.sensitivityBannerLayout.isVisible = flag
    }
}
