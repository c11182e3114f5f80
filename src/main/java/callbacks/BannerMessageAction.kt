package callbacks

import app.home.OffLineBannerData
import com.pelvatix.homeapp.networkmanagament.wifi.view.fragments.NetworksFragment

/**
 * Shows a warning banner with [title] and [message] on a screen's binding; [kind] picks the screen.
 * Kind 12: the Wi-Fi networks screen ([fragment] a NetworksFragment): the banner goes into the banner
 * slot of the page shown (none when that page is not bound yet).
 */
class BannerMessageAction(
    private val fragment: Any,
    private val title: String?,
    private val message: String?,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(binding: Any?) {
        when (kind) {
            12 -> {
                val screen = fragment as NetworksFragment
                screen.adapter?.inflateBanner(screen.layoutInflater)?.let { banner ->
                    screen.showBanner(banner, OffLineBannerData(title.orEmpty(), message, null))
                }
            }
            else -> throw IllegalStateException("BannerMessageAction kind $kind is not known")
        }
    }
}
