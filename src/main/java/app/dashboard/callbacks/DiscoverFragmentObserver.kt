/*
 * One callback class serves three discover screen streams, and type decides how value is cast, so
 * pairing a type with the wrong stream fails at the cast. Video tips are handed to the fragment
 * and adapter, then a DiscoverFragmentHandler runs through withBinding. Device emissions rebind
 * the carousel from the router view model, update the list and adapter, and end loading on a
 * BaseActivity. Count events are consumed and may record a timestamp in the fragment's
 * preferences.
 */
package app.dashboard.callbacks

import app.binding.DiscoverBinding
import app.home.BaseActivity
import app.rating.RatingActionReporter
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.app.dashboard.fragments.DiscoverFragment
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.common.utils.DeviceHolder
import prefs.PrefKeys
import com.pelvatix.vz_common_mw_lib.common.NetworkDeviceType
import com.pelvatix.vz_common_mw_lib.home.models.DiscoveryCarouselModel
import com.pelvatix.vz_common_mw_lib.rating.RatingActions

// type picks the observed stream: 0 video tips, 1 devices, otherwise the new device count.
class DiscoverFragmentObserver(
    val fragment: DiscoverFragment,
    val binding: DiscoverBinding,
    val type: Int,
) : Function1<Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val videoTips = value as List<Nothing>
                // showVideoTips runs even for an empty list; only the steps below are skipped when
                // it is empty.
                fragment.showVideoTips(videoTips)
                if (videoTips.isNotEmpty()) {
                    ea_2.T(binding.layoutVideoTipView.groupAllVideoTips)
                    val shownVideos: Set<String>? =
                        fragment.preferences.getStringSet(PrefKeys.shownVideoTipsKey(), emptySet())
                    // The adapter refresh and the handler run only when the stored set is
                    // non-null.
                    if (shownVideos != null) {
                        fragment.videoTipAdapter?.refreshVideoItems(videoTips, shownVideos)
                        // The code given to the handler, 5 or 6, depends only on whether
                        // fragment.helper is set.
                        if (fragment.helper == null) {
                            fragment.withBinding(DiscoverFragmentHandler(fragment, 5))
                        } else {
                            fragment.withBinding(DiscoverFragmentHandler(fragment, 6))
                        }
                    }
                }
            }
            1 -> {
                val devicesInfo = value as Pair<*, *>
                val deviceList = devicesInfo.component1() as List<Nothing>?
                val deviceMap = devicesInfo.component2() as Map<String, Nothing>?
                fragment.logger.debug("devicesLiveData observe $deviceList")
                val carouselModel: DiscoveryCarouselModel? = fragment.routerViewModel.railLiveData.value as DiscoveryCarouselModel?
                if (carouselModel != null) {
                    fragment.withBinding(CarouselBinder(fragment, carouselModel.data.items, 0))
                }

                // A BHR4 router skips every list update below; when DeviceHolder.device is null
                // the comparison is true, so the list is still updated.
                if (DeviceHolder.device
                        ?.deviceType != NetworkDeviceType.BHR4
                ) {
                    // On this path a null device list throws here.
                    if (deviceList!!.isEmpty()) {
                        ea_2.T(binding.groupNoNewDevices)
                        ea_2.C(binding.rvDevices)
                    } else {
                        ea_2.C(binding.groupNoNewDevices)
                        ea_2.T(binding.rvDevices)
                        // Example: with 5 devices, tvShowMore goes to ea_2.T and the adapter gets
                        // the first 3; with exactly 3, tvShowMore goes to ea_2.C.
                        if (deviceList.size > 3) {
                            ea_2.T(binding.tvShowMore)
                        } else {
                            ea_2.C(binding.tvShowMore)
                        }
                        fragment.devicesAdapter?.apply {
                            this.devices = deviceList.take(3)
                            this.parentalControlMap = deviceMap
                            notifyDataSetChanged()
                        }
                    }
                }
                (fragment.activity as? BaseActivity)?.finishLoading()
            }
            else -> {
                val event = value as ConsumableEvent<Int>
                val newDeviceCount = event.consume()
                // A null result from consume skips the logging, preference write and label update.
                if (newDeviceCount != null) {
                    fragment.logger.debug(
                        "${fragment.logTag} new device count $newDeviceCount and current time ${System.currentTimeMillis()}"
                    )
                    // A count of 0 or below only sends the label to ea_2.C; a positive count, say
                    // 2, stores the current time, formats the label with 2 and reports a rating
                    // action.
                    if (newDeviceCount > 0) {
                        val editor = fragment.preferences.edit()
                        editor.putLong("NewDevicesObservedTimestamp", System.currentTimeMillis())
                        // apply queues the preference write without blocking the main thread.
                        editor.apply()
                        ea_2.T(binding.tvNewDevicesCount)
                        binding.tvNewDevicesCount.text =
                            fragment.getString(R.string.new_device_count, newDeviceCount)
                        RatingActionReporter.report(RatingActions.DISCOVER_NEW_CONNECTED_DEVICE)
                    } else {
                        ea_2.C(binding.tvNewDevicesCount)
                    }
                }
            }
        }
    }
}
