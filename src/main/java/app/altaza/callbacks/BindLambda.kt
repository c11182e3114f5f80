package app.altaza.callbacks

import androidx.core.view.isVisible
import app.binding.NotificationLogBinding
import com.pelvatix.homeapp.altaza.activitydashboard.view.fragment.NotificationLogFragment

/** A block run on the notification log's binding; [kind] 0: the last day has no entries, so its list is hidden. */
class BindLambda(
    val fragment: NotificationLogFragment,
    val kind: Int,
) : (NotificationLogBinding) -> Unit {
    override fun invoke(binding: NotificationLogBinding) {
        binding.recentNotificationsRecyclerView.isVisible = false
        fragment.hideProgress()
    }
}
