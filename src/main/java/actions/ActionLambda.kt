package actions

import androidx.core.view.isVisible
import app.altaza.callbacks.BannerBinder
import app.binding.NotificationLogBinding
import com.pelvatix.homeapp.altaza.activitydashboard.view.fragment.NotificationLogFragment
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.NotificationStatusInfo

/**
 * A block run on the notification log's binding; [kind] 28 shows the notification status [info]:
 * it becomes the screen's cached title, the "notifications off" panel replaces the logs while it
 * is "OFF", and the banner follows the title.
 */
class ActionLambda(
    val kind: Int,
    val fragment: NotificationLogFragment,
    val info: NotificationStatusInfo,
) : (NotificationLogBinding) -> Unit {
    override fun invoke(binding: NotificationLogBinding) {
        fragment.cachedTitle = info.notification
        val off = info.notification == "OFF"
        binding.notificationsOffContainer.isVisible = off
        binding.notificationsContainer.isVisible = !off
        BannerBinder(fragment, 1)(binding)
        fragment.hideProgress()
    }
}
