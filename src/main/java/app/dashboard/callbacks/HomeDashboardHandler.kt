/*
 * Runs one of many home-screen callbacks, chosen by a fixed integer, so that a single Function1
 * class can stand in for every lambda the fragment hands out. Most branches cast their input to
 * DashboardBinding and change views in place. Some branches only pass work on: they hand a
 * ConsumableEvent to a new handler with another index (2→6, 8→14, 11→20), or post a new handler
 * through fragment.postToBinding (6→19, 16→5, 19→4). The input type is tied to the index, so
 * passing the wrong kind of value gives a ClassCastException at the first cast. Any index outside
 * 0–27 takes the final else branch.
 */
package app.dashboard.callbacks

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.compose.ui.platform.t_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.binding.DashboardBinding
import app.bootup.RouterApiResult
import app.config.RemoteConfig
import app.devices3.HiltFragmentBase
import app.devices3.HomeEventOffline
import app.devices3.StubFragment
import app.home.FailedBannerData
import app.imageloader.ImageLoaderConfig
import app.imageloader.ImageRequestBuilder
import coil.target.ImageViewTarget
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.google.android.material.card.MaterialCardView
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.app.dashboard.fragments.HomeFragment
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.utils.ConfigUtil
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.common.utils.PrimaryButton
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants

/**
 * Runs one of the [HomeFragment] callbacks; [index] selects which one.
 */
class HomeDashboardHandler(
    val fragment: HomeFragment,
    val index: Int
) : Function1<Any?, Unit> {

    /**
     * Does not validate input up front; each branch casts it to the type it needs, e.g. 13 expects
     * a String room name, 16 and 18 a Boolean, 14 a RouterApiResult, and 9, 10, 15 and 20 ignore
     * it.
     */
    override fun invoke(input: Any?) {
        when (index) {
            0 -> {
                val binding = input as DashboardBinding
                // Same check as branch 17 but without the diagnostic log: a visible bubble view
                // triggers showActivityBubble, and otherwise any running monitor job is cancelled;
                // a null job is skipped by the safe call.
                if (HomeFragment.isActivityBubbleVisible(binding.activityBubblesView)) {
                    fragment.showActivityBubble()
                } else {
                    fragment.activityMonitorJob?.cancel(null)
                }
            }
            1 -> {
                val binding = input as DashboardBinding
                // Adds the decoration only when the fragment has one; a null categoryTileMargin
                // leaves the list view's decorations unchanged.
                fragment.categoryTileMargin?.let { binding.listView.addItemDecoration(it) }
            }
            2 -> {
                val event = input as ConsumableEvent<*>
                // The index-6 handler casts whatever it receives to HiltFragmentBase, so the event
                // given here must deliver one.
                event.consumeWith(HomeDashboardHandler(fragment, 6))
            }
            // Sets the summary header image, using one of three sources: a cached dynamic image, a
            // shimmer placeholder, or a remote default image.
            3 -> {
                val binding = input as DashboardBinding
                if (ConfigUtil.isHomePageHeaderImageEnabled()) {
                    fragment.logger.error("headerinfo:setDefaultHeaderImage:lastDynamicHeaderImageUrl=${fragment.viewModel.weatherHeaderImageInfo?.url}")
                    // A new image loader is built on each call, and only its disk cache is used
                    // here; if the loader has no disk cache, the cached-image lookup is skipped
                    // and the shimmer is shown.
                    val diskCache = ImageLoaderConfig.createImageLoader(fragment.requireContext()).diskCache
                    if (diskCache != null) {
                        // The cache key is the string form of the weather header URL, so a null
                        // info object or URL is looked up as the text "null".
                        val cachedImage = diskCache.get(fragment.viewModel.weatherHeaderImageInfo?.url.toString())
                        if (cachedImage != null) {
                            fragment.logger.error("headerinfo:setDefaultHeaderImage: found cached image ")
                            val imageView = binding.summarySection.headerImage as ImageView
                            // The snapshot's data file (its entry's file 1); a closed snapshot is
                            // refused with IllegalStateException rather than read from a released entry.
                            imageView.setImageURI(Uri.fromFile(cachedImage.data.toFile()))
                            // Overlay alpha comes from imageOpacity only on the cached path; the
                            // shimmer and default-image paths leave the overlay alpha unchanged.
                            fragment.viewModel.weatherHeaderImageInfo?.let { binding.summarySection.headerOverlay.alpha = it.imageOpacity.toFloat() }
                            // Releases the cache snapshot after its file has been handed to the
                            // view. The return that follows keeps the shimmer below from replacing
                            // the cached image.
                            cachedImage.close()
                            return
                        }
                    }
                    // Reached when there is no disk cache or no entry for the key.
                    fragment.logger.error("headerinfo:setDefaultHeaderImage: cached image not found: Showing shimmer ")
                    (binding.summarySection.headerImage as ImageView).setImageDrawable(CommonUtils.createShimmerDrawable(fragment.requireContext()))
                } else {
                    fragment.logger.error("headerinfo:setDefaultHeaderImage: dynamic home page image disabled")
                    // Used below as the request's error drawable, so a failed load shows a flat
                    // dark gray header instead of nothing.
                    val defaultColor = fragment.resources.getColor(R.color.dark_shade_of_gray, null)
                    val colorDrawable = ColorDrawable(defaultColor)
                    val masterConfig = RemoteConfig.getService()
                    // The config value is resolved through getWebappResourceUrl. When the key is
                    // absent, or either call returns null, the built-in URL on the next line is
                    // used.
                    val url = masterConfig.getString(listOf("static_resources", "homepage_header_default_image_url"))?.let {
                        masterConfig.getWebappResourceUrl(it)
                    } ?: "https://media.example/resources/webapps/home/1.0.1/default_home_dynamic_header.jpg"
                    val imageView = binding.summarySection.headerImage as ImageView
                    val imageLoader = ImageLoaderConfig.createImageLoader(fragment.requireContext())
                    val requestBuilder = ImageRequestBuilder(imageView.context)
                    requestBuilder.url = url
                    requestBuilder.target = ImageViewTarget(imageView)
                    requestBuilder.disallowCrossfade()
                    // The same URL is both the primary and the fallback source, so no second image
                    // is tried if the first one fails.
                    requestBuilder.fallbackUrl = url
                    requestBuilder.errorDrawable = colorDrawable
                    requestBuilder.placeHolder = 0
                    // Loading is asynchronous. The header changes only when the request finishes,
                    // into the ImageViewTarget set above.
                    imageLoader.enqueue(requestBuilder.build())
                }
            }
            4 -> {
                val binding = input as DashboardBinding
                ea_2.T(binding.footerSection.equipmentProgressBar as ProgressBar)
                val footerSection = binding.footerSection
                ea_2.C(footerSection.equipmentIV as ImageView)
                ea_2.T(footerSection.networkProgressBar as ProgressBar)
                ea_2.C(footerSection.networkIV as ImageView)
                ea_2.T(footerSection.deviceProgressBar as ProgressBar)
                ea_2.C(footerSection.deviceIV as ImageView)
                // The footer indicators are updated first. The HNP state is then pushed to true
                // only when config reports it off; otherwise it is left alone.
                if (ConfigUtil.isHnpStateOff()) {
                    fragment.updateHnpState(true)
                }
            }
            // Fills the "for you" discovery list from the view model's current carousel value; a
            // null value, null data, or an empty item list all take the else branch.
            5 -> {
                val binding = input as DashboardBinding
                val carouselItems = fragment.viewModel.discoveryCarousel.value?.data?.items
                if (carouselItems != null && !carouselItems.isEmpty()) {
                    ea_2.T(binding.groupForYou)
                    // The adapter is attached before its items are replaced. If discoveryAdapter
                    // is null, the list gets a null adapter and no items are copied.
                    binding.listView.adapter = fragment.discoveryAdapter
                    val adapter = fragment.discoveryAdapter
                    // Replaces the adapter's contents wholesale, clear then addAll, and refreshes
                    // every row, so each call leaves exactly the current carousel items, e.g. 4
                    // items in, 4 rows shown.
                    if (adapter != null) {
                        adapter.items.clear()
                        adapter.items.addAll(carouselItems)
                        adapter.notifyDataSetChanged()
                    }
                    // Hands the item count (e.g. 4) and 0 to a ViewUpdateHandler posted against
                    // the binding.
                    fragment.postToBinding(ViewUpdateHandler(carouselItems.size, 0, fragment))
                } else {
                    ea_2.z(binding.groupForYou)
                }
            }
            6 -> {
                val event = input as HiltFragmentBase
                // Only StubFragment and HomeEventOffline are handled; any other HiltFragmentBase
                // subtype throws NoWhenBranchMatchedException.
                when (event) {
                    is StubFragment -> fragment.postToBinding(HomeDashboardHandler(fragment, 19))
                    is HomeEventOffline -> fragment.setBannerVisible(false)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Wires the footer and detail cards to HomeFragmentClickListener indices: network 2,
            // device 3, equipment 4, then third 5, last 6, fourth 7 and first 8.
            7 -> {
                val binding = input as DashboardBinding
                (binding.footerSection.networkLayout as MaterialCardView).setOnClickListener(HomeFragmentClickListener(fragment, 2))
                val footerSection = binding.footerSection
                (footerSection.deviceLayout as MaterialCardView).setOnClickListener(HomeFragmentClickListener(fragment, 3))
                (footerSection.equipmentLayout as MaterialCardView).setOnClickListener(HomeFragmentClickListener(fragment, 4))
                val detailSection = binding.detailSection
                (detailSection.thirdView as MaterialCardView).setOnClickListener(HomeFragmentClickListener(fragment, 5))
                (detailSection.lastView as MaterialCardView).setOnClickListener(HomeFragmentClickListener(fragment, 6))
                (detailSection.fourthView as MaterialCardView).setOnClickListener(HomeFragmentClickListener(fragment, 7))
                (detailSection.firstView as MaterialCardView).setOnClickListener(HomeFragmentClickListener(fragment, 8))
            }
            8 -> {
                val event = input as ConsumableEvent<*>
                // The index-14 handler casts its input to RouterApiResult, so this event must
                // deliver one.
                event.consumeWith(HomeDashboardHandler(fragment, 14))
            }
            // Branches 9 and 10 both ask the device view model to refresh, whatever the input.
            9 -> {
                fragment.deviceViewModel.refreshDevices()
            }
            10 -> {
                fragment.deviceViewModel.refreshDevices()
            }
            11 -> {
                val event = input as ConsumableEvent<*>
                // The index-20 handler ignores its input and calls fragment.refreshAll.
                event.consumeWith(HomeDashboardHandler(fragment, 20))
            }
            // Shows the "device group disabled" card with a learn-more link whose action uses
            // click index 1, and passes the pager and its indicator to ea_2.z.
            12 -> {
                val binding = input as DashboardBinding
                val deviceGroupCreate = binding.deviceGroupCreate
                (deviceGroupCreate.titleView as TextView).setText(R.string.hnp_device_group_disabled)
                (deviceGroupCreate.linkView as TextView).setText(R.string.learn_more_no_underline)
                ea_2.z(deviceGroupCreate.imageView as ImageView)
                (deviceGroupCreate.actionView as ConstraintLayout).setOnClickListener(HomeFragmentClickListener(fragment, 1))
                ea_2.T(deviceGroupCreate.root)
                ea_2.z(binding.deviceGroupViewPager)
                ea_2.z(binding.indicatorView)
            }
            // Records the activity-bubble click in analytics before building the deep link, so the
            // click is counted even if the link is not handled.
            13 -> {
                val roomName = input as String
                fragment.analyticsTracker.reportClick(VZAnalyticConstants.Value.ActivityBubble)
                val activity = fragment.requireActivity()
                // Uri.Builder encodes query values, so roomName "Living Room" becomes
                // roomName=Living%20Room. timeInMillis is always added with an empty value.
                val uri = Uri.Builder()
                    .scheme("vzhome")
                    .authority("viewhanotifications")
                    .appendQueryParameter("timeFrame", "Hour")
                    .appendQueryParameter("roomName", roomName)
                    .appendQueryParameter("isFromNotifications", "false")
                    .appendQueryParameter("timeInMillis", "")
                    .build()
                ea_2.R(activity, uri, null)
            }
            // Passes the router result straight through; showRouterDetails decides how it is
            // shown.
            14 -> {
                val request = input as RouterApiResult
                fragment.showRouterDetails(request)
            }
            // Ignores its input and posts a HomeFragmentAction2 built with true and index 1.
            15 -> {
                fragment.postToBinding(HomeFragmentAction2(true, fragment, 1))
            }
            // Runs once boot-up reports a result. A false result is only logged, and nothing else
            // changes.
            16 -> {
                val result = input as Boolean
                fragment.logger.error("onBootupCompleted: result=$result")
                if (result) {
                    // Router info is fetched only when the device is not both eligible and
                    // unflagged, and the device view model allows it for this view model.
                    if (!CommonUtils.isEligibleAndNotFlagged() && fragment.deviceViewModel.canFetchRouterInfo(fragment.viewModel)) {
                        fragment.logger.error("onBootupCompleted: fetchRouterInfo")
                        fragment.viewModel.fetchRouterInfo()
                    }
                    fragment.setDeviceStatus(CommonUtils.isEligibleDevice(), true)
                    // Device status is set before the discovery carousel (index 5) is posted,
                    // whether or not the router fetch above ran.
                    fragment.postToBinding(HomeDashboardHandler(fragment, 5))
                }
            }
            17 -> {
                val binding = input as DashboardBinding
                // The job state is read only for the log line; jobActive is null when no monitor
                // job exists.
                val visible = HomeFragment.isActivityBubbleVisible(binding.activityBubblesView)
                val jobActive = fragment.activityMonitorJob?.isActive
                fragment.logger.error("** ${fragment.logTag}: isActivityBubbleVisible = $visible :: isJobActive? $jobActive **")
                if (visible) {
                    fragment.showActivityBubble()
                } else {
                    fragment.activityMonitorJob?.cancel(null)
                }
                // These two ea_2.T calls run on both paths of the visibility check above.
                ea_2.T(binding.tvHASelectRoom)
                ea_2.T(binding.activityBubblesView)
            }
            18 -> {
                val result = input as Boolean
                // Inverts the flag: a true input hides the header (showHeader = false), and false
                // shows it.
                fragment.viewModel.showHeader = !result
            }
            // Switches from the header section to the main container and reapplies the footer
            // state (index 4). It then emits a fresh success event, hides any banner, and resets
            // the view model state.
            19 -> {
                val binding = input as DashboardBinding
                ea_2.z(binding.headerSection.root)
                ea_2.T(binding.homeScreenMainContainer)
                fragment.postToBinding(HomeDashboardHandler(fragment, 4))
                fragment.wifiSettingsViewModel.successEvent.setValue(ConsumableEvent(true))
                fragment.bannerController?.hide()
                fragment.viewModel.reset()
                // Cleared after reset so that no earlier router request remains pending once the
                // screen is rebuilt.
                fragment.viewModel.pendingRouterRequest = null
                fragment.setDeviceStatus(CommonUtils.isEligibleDevice(), true)
                // The home screen is prepared again only when the device is not
                // eligible-and-unflagged and is not both eligible and marked; e.g. an eligible,
                // marked device skips this block.
                if (!CommonUtils.isEligibleAndNotFlagged()
                    && (!CommonUtils.isEligibleDevice() || !CommonUtils.isMarkedDevice())
                ) {
                    fragment.viewModel.showHeader = true
                    fragment.prepareHomeScreen()
                }
            }
            20 -> {
                fragment.refreshAll()
            }
            // Shows the Wi-Fi backup failure banner in the header section. Its secondary text is
            // empty and its action is labelled troubleshoot, pointing at the troubleshoot fragment
            // id.
            21 -> {
                val binding = input as DashboardBinding
                val root = binding.headerSection.root
                val message = fragment.getString(R.string.banner_text_wifi_backup_failure)
                fragment.showBanner(
                    root,
                    FailedBannerData(message, "", R.string.troubleshoot_label),
                    true,
                    false,
                    R.id.troubleshootFiosFwaFragment
                )
            }
            // The setup-complete layout is prepared before the HA activity monitor starts, so the
            // monitor begins with the bubble view already set up.
            22 -> {
                val binding = input as DashboardBinding
                ea_2.z(binding.groupAltaZa)
                ea_2.T(binding.groupAltaZaSetupComplete)
                ea_2.T(binding.activityBubblesView)
                ea_2.T(binding.tvHADashboardLabel)
                ea_2.z(binding.tipSection.root)
                fragment.logger.error("haCompleted:: starting monitorHaActivityLevel job")
                fragment.startHaMonitor()
            }
            // "No compatible devices" state: the pager card gets its icon, title, subtitle and two
            // buttons wired to click indices 14 and 15, and ea_2.T is applied to the card last.
            23 -> {
                val binding = input as DashboardBinding
                ea_2.z(binding.groupAltaZa)
                ea_2.T(binding.groupAltaZaNotSetup)
                val pagerSection = binding.pagerSection
                pagerSection.icon.setImageResource(R.drawable.ic_no_compatible_devices)
                pagerSection.title.text = fragment.resources.getText(R.string.no_compatible_devices_found)
                val subtitle = pagerSection.tvSubtitle
                subtitle.text = subtitle.resources.getText(R.string.no_compatible_devices_subtitle)
                ea_2.T(subtitle)
                val primaryButton = pagerSection.primaryButton
                primaryButton.text = fragment.resources.getText(R.string.find_devices)
                val secondaryButton = pagerSection.secondaryButton
                secondaryButton.text = fragment.resources.getText(R.string.how_it_works)
                primaryButton.setOnClickListener(HomeFragmentClickListener(fragment, 14))
                secondaryButton.setOnClickListener(HomeFragmentClickListener(fragment, 15))
                ea_2.T(pagerSection.root)
            }
            // The connections state depends on three view-model flags. All three false takes the
            // first path; any one true takes the else path.
            24 -> {
                val binding = input as DashboardBinding
                if (!fragment.deviceViewModel.firstConnectionFlag
                    && !fragment.deviceViewModel.secondConnectionFlag
                    && !fragment.deviceViewModel.thirdConnectionFlag
                ) {
                    ea_2.X(binding.tvConnectionsTitle, true)
                    val footerSection = binding.footerSection
                    ea_2.X(footerSection.deviceLayout as MaterialCardView, true)
                    ea_2.X(footerSection.networkLayout as MaterialCardView, true)
                    ea_2.X(footerSection.equipmentLayout as MaterialCardView, true)
                    val deviceIcon = footerSection.deviceIV as ImageView
                    // Throws ClassCastException if the device icon's drawable is not a
                    // LayerDrawable.
                    val layerDrawable = deviceIcon.drawable as LayerDrawable
                    // Mutating first gives this drawable its own state, so swapping a layer does
                    // not change other views that share the same resource.
                    layerDrawable.mutate()
                    val context = fragment.requireContext()
                    // Replaces only the layer with id status_indicatorItem with the warning
                    // indicator; the other layers are kept.
                    layerDrawable.setDrawableByLayerId(
                        R.id.status_indicatorItem,
                        ContextCompat.getDrawable(context, R.drawable.warning_indicator)
                    )
                    // The changed layer drawable is also set as the icon's background, and the
                    // view is invalidated so it is redrawn on the next frame. The else path leaves
                    // the icon's layers as they are.
                    deviceIcon.background = layerDrawable
                    deviceIcon.postInvalidate()
                } else {
                    ea_2.X(binding.tvConnectionsTitle, false)
                    val footerSection = binding.footerSection
                    ea_2.X(footerSection.deviceLayout as MaterialCardView, false)
                    ea_2.X(footerSection.networkLayout as MaterialCardView, false)
                    ea_2.X(footerSection.equipmentLayout as MaterialCardView, false)
                }
            }
            // Home-awareness setup card: its action uses click index 13, and a fixed accessibility
            // description is set on the same button.
            25 -> {
                val binding = input as DashboardBinding
                ea_2.z(binding.groupAltaZa)
                ea_2.z(binding.groupAltaZaNotSetup)
                ea_2.T(binding.groupAltaZaSetup)
                val secondaryCardSection = binding.secondaryCardSection
                (secondaryCardSection.actionView as PrimaryButton).setOnClickListener(HomeFragmentClickListener(fragment, 13))
                val setupButton = secondaryCardSection.actionView as PrimaryButton
                ViewCompat.setAccessibilityDelegate(setupButton, t_2(false, "Get started with Home Awareness.", null))
                ea_2.T(secondaryCardSection.root)
            }
            // Same layout as branch 25, but the setup action uses click index 16.
            26 -> {
                val binding = input as DashboardBinding
                ea_2.z(binding.groupAltaZa)
                ea_2.z(binding.groupAltaZaNotSetup)
                ea_2.T(binding.groupAltaZaSetup)
                val secondaryCardSection = binding.secondaryCardSection
                (secondaryCardSection.actionView as PrimaryButton).setOnClickListener(HomeFragmentClickListener(fragment, 16))
                val setupButton = secondaryCardSection.actionView as PrimaryButton
                ViewCompat.setAccessibilityDelegate(setupButton, t_2(false, "Get started with Home Awareness.", null))
                ea_2.T(secondaryCardSection.root)
            }
            // Motion-sensing-off state reuses the pager card. The subtitle is passed to ea_2.z,
            // and the buttons use click indices 11 and 12.
            27 -> {
                val binding = input as DashboardBinding
                ea_2.z(binding.groupAltaZa)
                ea_2.z(binding.groupAltaZaSetupComplete)
                ea_2.T(binding.groupAltaZaNotSetup)
                val pagerSection = binding.pagerSection
                pagerSection.icon.setImageResource(R.drawable.ic_motion_sensing)
                pagerSection.title.text = fragment.resources.getText(R.string.motion_sensing_off)
                ea_2.z(pagerSection.tvSubtitle)
                val primaryButton = pagerSection.primaryButton
                primaryButton.text = fragment.resources.getText(R.string.turn_it_on)
                val secondaryButton = pagerSection.secondaryButton
                secondaryButton.text = fragment.resources.getText(R.string.dashboard_no_underline)
                primaryButton.setOnClickListener(HomeFragmentClickListener(fragment, 11))
                secondaryButton.setOnClickListener(HomeFragmentClickListener(fragment, 12))
                ea_2.T(pagerSection.root)
            }
            else -> {
                // Error state for any other index. The tip section's action button gets a
                // HomeClickListener built with index 1, the fragment and this binding.
                val binding = input as DashboardBinding
                ea_2.z(binding.groupAltaZa)
                ea_2.T(binding.groupAltaZaError)
                val tipSection = binding.tipSection
                (tipSection.actionButton as Button).setOnClickListener(HomeClickListener(1, fragment, binding))
                ea_2.T(tipSection.root)
            }
        }
    }
}
