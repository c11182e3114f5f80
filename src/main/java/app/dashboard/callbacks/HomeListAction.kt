/*
 * Renders one list onto the dashboard binding, and the type code decides what the list holds: Wifi
 * networks (0), parental-control groups (1 and the default branch), or usage items for equipment
 * (2) and devices (3). Type 1 chooses between the empty create-a-group entry and the group pager.
 * It also re-dispatches itself as type 4 through withBinding to fill the pager, and it reports a
 * device-group metric. The pager branch builds the page items, sets the adapter and the indicator
 * page count, and swaps the page-change callback tracked in the companion's weak reference.
 */
package app.dashboard.callbacks

import accessibility.AccessibilityHelper
import app.analytics2.BiEventLogger as EventLogger
import androidx.compose.ui.platform.t_2
import app.binding.DashboardBinding
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.app.dashboard.fragments.HomeFragment
import com.pelvatix.homeapp.common.metrics.bi.model.DeviceGroups
import com.pelvatix.homeapp.common.utils.Constants.AccessType
import com.pelvatix.homeapp.networkmanagament.devices.model.ParentalControlListItemModel
import com.pelvatix.vz_common_mw_lib.logger.bi.model.Event
import com.pelvatix.vz_crsp_sdk_lib.model.Wifi
import com.pelvatix.vz_crsp_sdk_lib.model.WifiFields.WifiType
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlDevice
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlListResponse
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlListWithDeviceDetails
import analytics.DeviceGroupsMetric
import java.lang.ref.WeakReference

class HomeListAction(val listData: List<*>, val fragment: HomeFragment, val type: Int) : (DashboardBinding) -> Unit {

    /**
     * Takes the same three values in a different order, so both argument orders build an identical
     * action.
     */
    constructor(fragment: HomeFragment, listData: List<*>, type: Int) : this(listData, fragment, type)

    private companion object {
        // This reference is shared by every instance, so a later render can find the callback an
        // earlier one registered. Being weak, it can return null once the listener is collected,
        // and then nothing gets unregistered.
        var lastPagerListener: WeakReference<HomePagerPageListener>? = null
    }

    override fun invoke(binding: DashboardBinding) {
        with(fragment) {
            when (type) {
                1 -> {
                    // No groups: show the create-a-device-group entry instead of the pager
                    if (listData.isEmpty()) {
                        // Click code 10 is handled by HomeFragmentClickListener. The accessibility
                        // text joins the localized label with ",link".
                        binding.pconListCard.homeDeviceGroupLayout.setOnClickListener(HomeFragmentClickListener(this, 10))
                        AccessibilityHelper.setDelegate(
                            binding.pconListCard.homeDeviceGroupLayout,
                            t_2(false, getString(R.string.create_a_device_group) + ",link", null)
                        )
                        ea_2.T(binding.pconListCard.root)
                        ea_2.z(binding.deviceGroupViewPager)
                        ea_2.z(binding.indicatorView)
                    } else {
                        logger.error("** PCONListener - Found ${listData.size} Parental Control Groups : ${viewModel.isParentalControl} : haState: ${viewModel.parentalHaStatusLiveData.value}")
                        // The type 4 pass fills the pager with the same list; the metric below is
                        // computed independently of it.
                        withBinding(HomeListAction(listData, fragment, 4))

                        // Groups whose access type is not allow-all are counted as downtime
                        // groups. Each group's device count is added as a string, and a group with
                        // null devices is counted but adds no entry. Example: an allow-all group
                        // with 3 devices, a partial group with 2, and a partial group with null
                        // devices give counts 1 and 2 and lists "3" and "2".
                        val partialAccessDevices = mutableListOf<String>()
                        val allAccessDevices = mutableListOf<String>()
                        var partialAccessCount = 0
                        var allAccessCount = 0

                        (listData as List<ParentalControlListResponse>).forEach {
                            if (it.accessType != AccessType.PC_ACCESS_TYPE_ALLOW_ALL.value) {
                                ++partialAccessCount
                                it.devices?.let { it1 -> partialAccessDevices.add(it1.size.toString()) }
                            } else {
                                ++allAccessCount
                                if (it.devices != null) {
                                    allAccessDevices.add(it.devices.size.toString())
                                }
                            }
                        }

                        // Report the device group metric only when it differs from the last one sent
                        val deviceGroupsMetric = DeviceGroupsMetric()
                        val allowTimeGroup = allAccessCount.toString()
                        val downTimeGroups = partialAccessCount.toString()
                        // DeviceGroups takes the downtime count first, then the allow-all count,
                        // then the two comma-joined device-count lists. Any change in a count or
                        // in one group's device total changes the encoded string.
                        val metricData = deviceGroupsMetric.json.encodeToString(
                            DeviceGroups.serializer(),
                            DeviceGroups(
                                downTimeGroups,
                                allowTimeGroup,
                                partialAccessDevices.joinToString(",") { it },
                                allAccessDevices.joinToString(",") { it }
                            )
                        )
                        if (deviceGroupsMetric.hasChanged(metricData)) {
                            deviceGroupsMetric.saveValue(metricData)
                            EventLogger.logEvent(Event(deviceGroupsMetric.eventName, metricData))
                        } else {
                            deviceGroupsMetric.logger.value.debug("Previous device group metric is same!")
                        }

                        ea_2.z(binding.pconListCard.root)
                        ea_2.T(binding.deviceGroupViewPager)

                    }
                }
                // Only the equipment branch redraws the chart and data usage after adding rows.
                // Each !! throws if that view is absent from the inflated layout.
                2 -> {
                    ea_2.z(binding.deviceUsageLayout.equipmentProgressBar)
                    val parentalGroupList = viewModel.calculatePercentageForDevices(listData)
                    addData(parentalGroupList, binding.deviceUsageLayout.containerLayout!!, binding.deviceUsageLayout.fromLastWeekTextView!!, getString(R.string.equipment))
                    setChart()
                    dataUsage()
                }
                // Same row building as equipment, but into rootLayout and the average label, with
                // no chart refresh.
                3 -> {
                    ea_2.z(binding.deviceUsageLayout.deviceProgressBar)
                    val listOfInternetUsageItems = viewModel.calculatePercentageForDevices(listData)
                    addData(
                        listOfInternetUsageItems,
                        binding.deviceUsageLayout.rootLayout!!,
                        binding.deviceUsageLayout.averageTextView!!,
                        getString(R.string.device)
                    )
                }

                0 -> {
                    // Every element must be a Wifi. enabled must be exactly true, so null counts
                    // as off, and an empty list shows the turned-off state.
                    val hasPrimaryNetwork = listData.any {
                        val wifi = it as Wifi
                        wifi.getWifiType() == WifiType.PRIMARY && wifi.enabled == true
                    }
                    dataIntervalState = HomeFragment.ConnectionCategory.NETWORK
                    ea_2.z(binding.deviceUsageLayout.networkProgressBar)
                    if (hasPrimaryNetwork){
                        viewModel.hasEnabledPrimaryNetwork = true
                        binding.deviceUsageLayout.barChartView.text = resources.getString(R.string.online)
                        updateStatusIcon(binding.deviceUsageLayout.iconDownload!!, false, null)
                    } else {
                        viewModel.hasEnabledPrimaryNetwork = false
                        binding.deviceUsageLayout.barChartView.text = resources.getString( R.string.turned_off)
                        updateStatusIcon(binding.deviceUsageLayout.iconDownload!!, true, null)
                    }
                }

                else ->{
                    // The default-constructed item is the add-group entry, and it is always
                    // appended after the group items.
                    val addGroupItem = ParentalControlListItemModel()
                    val parentalList = listData as List<ParentalControlListResponse>
                    // Up to 11 groups are shown in full; 12 or more are cut to the first 10.
                    // Example: 12 groups give 10 group items, the add entry and a type 3 item, 12
                    // items in all.
                    val shortList = parentalList.take(if (parentalList.size < 12) parentalList.size else 10)
                    val pConlistUIData = mutableListOf<ParentalControlListItemModel>()
                    shortList.forEach {
                        val deviceIds = mutableListOf<ParentalControlDevice>()
                        // Only device ids are kept; every other device field is null or false.
                        it.devices?.forEach { id ->
                            deviceIds.add(ParentalControlDevice(id, null, null, null, null, null, null, false, null, null, null, null, null))
                        }
                        val deviceData = ParentalControlListWithDeviceDetails(
                            it.parentalControlId,
                            it.accessItems,
                            it.accessType,
                            it.description,
                            deviceIds,
                            it.enabled,
                            it.name,
                            it.schedule,
                            it.created,
                            it.colorCode,
                            it.unpauseAt,
                            it.internetStatus,
                            it.imageUrl,
                            it.imageAddedAt,
                        )
                        pConlistUIData.add(ParentalControlListItemModel(1, deviceData))
                    }
                    pConlistUIData.add(addGroupItem)

                    if (parentalList.size >= 12) {
                        pConlistUIData.add(ParentalControlListItemModel(3))
                    }

                    logger.error("parentalControl list: $pConlistUIData")
                    // The indicator's state depends on whether the items fill more than one page
                    // of three.
                    if (pConlistUIData.size > 3){
                        ea_2.T(binding.indicatorView)
                    } else{
                        ea_2.z(binding.indicatorView)
                    }
                    val adapter = parentalControlAdapter
                    // If parentalControlAdapter is null, the groups are dropped and the pager gets
                    // a null adapter.
                    adapter?.groups = pConlistUIData.toList()
                    val pConlistAdapter = parentalControlAdapter
                    binding.deviceGroupViewPager.adapter = pConlistAdapter

                    // Three groups are shown per page
                    binding.indicatorView.pageCount = (pConlistUIData.size + 2) / 3
                    binding.indicatorView.invalidate()

                    // The previous callback is unregistered before the new one is registered, so
                    // repeated renders never stack page callbacks on the pager.
                    HomeListAction.lastPagerListener?.get()?.let { binding.deviceGroupViewPager.unregisterOnPageChangeCallback(it) }
                    val pageListener = HomePagerPageListener(binding, 1)
                    HomeListAction.lastPagerListener = WeakReference(pageListener)
                    binding.deviceGroupViewPager.registerOnPageChangeCallback(pageListener)
                }
            }
        }
    }
}
