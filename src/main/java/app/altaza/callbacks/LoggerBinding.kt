package app.altaza.callbacks

import androidx.core.view.isVisible
import app.awareness.NotificationLogAdapter
import app.binding.NotificationLogBinding
import com.pelvatix.homeapp.altaza.activitydashboard.view.fragment.NotificationLogFragment
import com.pelvatix.vz_crsp_sdk_lib.model.HALog

/**
 * Shows the motion [log] in the notification log's list: [kind] 0 the last day's list, 1 the older
 * one (with its "no older logs" text while it is empty).
 */
class LoggerBinding(
    val fragment: NotificationLogFragment,
    val log: HALog,
    val kind: Int,
) : (NotificationLogBinding) -> Unit {
    override fun invoke(binding: NotificationLogBinding) {
        val items = log.logs.orEmpty()
        val adapter = NotificationLogAdapter(fragment.requireContext(), items, NotificationLogCallback(fragment, kind))
        if (kind == 0) {
            binding.recentNotificationsRecyclerView.isVisible = items.isNotEmpty()
            binding.recentNotificationsRecyclerView.adapter = adapter
        } else {
            binding.noOlderNotificationLogsDesc.isVisible = items.isEmpty()
            binding.olderNotificationsRecyclerView.adapter = adapter
        }
        fragment.hideProgress()
    }
}
