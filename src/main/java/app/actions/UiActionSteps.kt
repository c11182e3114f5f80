package app.actions

import android.widget.ImageView
import android.widget.TextView
import app.accountsettings.AccountSettingsAdapter
import app.binding.DashboardBinding
import app.binding.TripleListBinding
import app.dashboard.callbacks.AccountSettingsFragmentHolder
import app.dashboard.callbacks.WeatherHeaderImageCallback
import app.discovery.UsageAdapter
import app.home2.AccountSettingItem
import app.imageloader.ImageLoaderConfig
import app.wifi.backup.TelviLiaSessionTimerData
import coil.request.ImageRequest
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.app.dashboard.fragments.AccountSettingsFragment
import com.pelvatix.homeapp.app.dashboard.fragments.HomeFragment
import com.pelvatix.homeapp.app.dashboard.fragments.TlmOptionsFragment
import com.pelvatix.vz_common_mw_lib.home.models.MenuItemModel
import com.pelvatix.vz_common_mw_lib.home.models.accountSettings.Category
import com.pelvatix.vz_common_mw_lib.homeservice.model.WeatherHeaderImageInfo

/**
 * Kind 4: the account settings arrived. The number, phone number and role rows show their values
 * (the rows' description views), and the list shows the categories in their `order`.
 */
internal fun showAccountSettings(binding: TripleListBinding, fragment: AccountSettingsFragment, item: AccountSettingItem) {
    (binding.firstBinding.thumbView as TextView).text = item.accountNumber
    (binding.secondBinding.thumbView as TextView).text = item.accountPhoneNo
    (binding.thirdBinding.thumbView as TextView).text = item.accountRole
    val categories = item.category.filterIsInstance<Category>().sortedBy { it.order }
    binding.recyclerView.adapter = AccountSettingsAdapter(categories, AccountSettingsFragmentHolder(fragment))
}

/**
 * Kind 9: a tick of the Wi-Fi backup session's countdown. The session bar (its max is one day in
 * milliseconds) shows the time left, and the remaining-time text its hours and minutes.
 */
internal fun showTelviLiaSessionTimer(binding: DashboardBinding, timerData: TelviLiaSessionTimerData, fragment: HomeFragment) {
    val card = binding.toolbarSection
    card.progressBarSession.progress = timerData.progressVal
    val hours = fragment.getString(if (timerData.remainingHrs == 1L) R.string.hour else R.string.hours)
    val minutes = fragment.getString(if (timerData.remainingMins == 1L) R.string.minute else R.string.minutes)
    card.tvTelviLiaRemainingTime.text = "${timerData.remainingHrs} $hours ${timerData.remainingMins} $minutes"
}

/**
 * Kind 10: the weather header info arrived. The greeting is shown, the overlay takes the image's
 * opacity, and the header image is loaded from the info's url (a failed load ends on dark gray,
 * see [WeatherHeaderImageCallback]). Without info the header stays as it is.
 */
internal fun showHeaderImageInfo(binding: DashboardBinding, info: WeatherHeaderImageInfo?, fragment: HomeFragment) {
    if (info == null) return
    val header = binding.summarySection
    (header.lastView as TextView).text = info.greetingMsg
    header.headerOverlay.alpha = info.imageOpacity.toFloat()
    val url = info.url ?: return
    val imageView = header.headerImage as ImageView
    val request = ImageRequest.Builder(imageView.context)
        .data(url)
        .target(imageView)
        .listener(WeatherHeaderImageCallback(fragment, info, info, binding))
        .build()
    ImageLoaderConfig.createImageLoader(fragment.requireContext()).enqueue(request)
}

/**
 * Kind 12: the biometrics toggle goes on once biometrics are set up on the device: the toggle of
 * [item] is handled again as switched on (CheckedChangeHandler kind 2, through the menu's adapter).
 * What the step is run with is not read, since nothing in the project runs it yet.
 */
internal fun resumeBiometricsToggle(item: MenuItemModel, fragment: TlmOptionsFragment) {
    fragment.withBinding { (menuList.adapter as UsageAdapter).onItemToggled(item, true) }
}
