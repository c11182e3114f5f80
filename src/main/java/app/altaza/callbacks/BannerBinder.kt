/*
 * Applies one of two sensitivity-banner updates to a NotificationLogBinding, chosen by the
 * caseIndex fixed at construction and run each time the binder is invoked with a binding. Index 0
 * paints the banner light green, sets the resumed-notifications text and enables the banner link
 * before handing it to ea_2.z; every other index only toggles the banner's visibility.
 */
package app.altaza.callbacks

import android.view.View
import app.binding.NotificationLogBinding
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.altaza.activitydashboard.view.fragment.NotificationLogFragment

class BannerBinder(
    private val notificationFragment: NotificationLogFragment,
    private val caseIndex: Int,
) : (NotificationLogBinding) -> Unit {
    override fun invoke(binding: NotificationLogBinding) {
        when (caseIndex) {
            0 -> {
                notificationFragment.apply {
                    binding.sensitivityBannerLayout.setBackgroundColor(resources.getColor(R.color.light_green))
                    binding.tvBannerText.text = getString(R.string.notifications_have_resumed)
                    binding.tvBannerLink.apply {
                        isEnabled = true
                        logger.error("** TvBannerLink is Enabled **")
                        ea_2.z(this)
                    }
                }
            }

            else -> {
                notificationFragment.apply {
                    // Only an exact "OFF" shows the banner; any other value hides it, and colour
                    // and text are left as they were.
                    if (cachedTitle == "OFF") {
                        binding.sensitivityBannerLayout.visibility = View.VISIBLE
                    } else {
                        binding.sensitivityBannerLayout.visibility = View.GONE
                    }
                }
            }
        }
    }
}
