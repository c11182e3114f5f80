package adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pelvatix.homeapp.altaza.activitydashboard.view.fragment.AltaZaActivityFragment
import com.pelvatix.homeapp.altaza.activitydashboard.view.fragment.AltaZaHistoryFragment
import com.pelvatix.homeapp.altaza.activitydashboard.view.fragment.AltaZaSettingsFragment
import com.pelvatix.homeapp.altaza.activitydashboard.view.fragment.Tab

/**
 * The pages of the motion dashboard, one per [Tab]: activity, history and settings. The dashboard
 * sets the callbacks that the pages' actions lead to.
 */
class AltaZaPagerAdapter(host: Fragment) : FragmentStateAdapter(host) {

    var onDeviceClick: ((AltaZaDevice) -> Unit)? = null
    var onSettingsClick: (() -> Unit)? = null
    var onEnableActivityClick: ((String?) -> Unit)? = null
    var onFilterClick: (() -> Unit)? = null
    var onOnboardingClick: (() -> Unit)? = null
    var onActivityClick: (() -> Unit)? = null
    var onTrendClick: (() -> Unit)? = null
    var onConsentClick: (() -> Unit)? = null
    var onPinVerificationClick: (() -> Unit)? = null
    var onNoHomeDataClick: (() -> Unit)? = null
    var onMyHomeClick: (() -> Unit)? = null
    var onToggle: (() -> Unit)? = null

    /** The device the activity page is asked to bring into view; null when none is asked for. */
    var requestedDeviceId: String? = null
        private set

    override fun getItemCount(): Int = Tab.entries.size

    /** The page type at [position]: 0 activity, 1 history, 2 settings (the [Tab] order). */
    fun pageTypeAt(position: Int): Int = Tab.entries[position].ordinal

    override fun createFragment(position: Int): Fragment =
        when (Tab.entries[position]) {
            Tab.ACTIVITY -> AltaZaActivityFragment()
            Tab.HISTORY -> AltaZaHistoryFragment()
            Tab.SETTINGS -> AltaZaSettingsFragment()
        }

    /** Remembers [deviceId] for the activity page and redraws that page. */
    fun scrollToDevice(deviceId: String) {
        requestedDeviceId = deviceId
        notifyItemChanged(Tab.ACTIVITY.ordinal)
    }
}
