/*
 * Runs one of three binding steps for the speed-test screen, picked by actionType. Type 0
 * registers the fragment's page-change callback on the pager, type 1 removes that same callback,
 * and any other value builds the tabbed UI. The setup path uses the current device's connection
 * type to pick a remote-config flag, which decides whether the history tab shows. It then installs
 * the pager adapter, attaches the tabs and finally hides progress.
 */
package com.pelvatix.homeapp.networkmanagament.equipment.fragment.speedtest

import app.binding.TabPagerSecondaryBinding
import app.config.RemoteConfig
import app.equipment.list.SpeedTestPagerAdapter
import com.google.android.material.tabs.TabLayoutMediator as TabMediator
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.CommonUtils
import androidx.navigation.fragment.findNavController

class SpeedTestBindingAction(
    private val fragment: SpeedTestFragment,
    private val actionType: Int,
) : (TabPagerSecondaryBinding) -> Unit {
    override fun invoke (b: TabPagerSecondaryBinding) {
        when (actionType) {
            0 -> b.viewPager.registerOnPageChangeCallback(fragment.historyTab)

            1 -> {
                val itemToRemove = fragment.historyTab
                b.viewPager.unregisterOnPageChangeCallback(itemToRemove)
            }

            else -> {
                val device = CommonUtils.getCurrentDevice()
                // A null device, or any connection type other than WIRELESS (compared ignoring
                // case), selects the fios flag; for example, "wireless" reads
                // speed_test_history_enabled_fwa.
                val variant = if (device?.connectionType.equals("WIRELESS", true))
                    "fwa"
                else
                    "fios"
                // A missing or null config value counts as false, so the history tab is hidden
                // unless the flag is explicitly true.
                val showHistoryTab =
                    RemoteConfig.getInstance().getBoolean(
                        listOf("feature_controls", "speed_test_history_enabled_$variant"),
                    ) == true

                fragment.apply {
                    logger.error("** SpeedTest: initUI() showHistoryTab? $showHistoryTab **")

                    findNavController().currentDestination?.label =
                        getString(
                            R.string.router_restart_text,
                            CommonUtils.getDeviceTypeLabel(capitalized = true)
                        )

                    b.viewPager.apply {
                        adapter = SpeedTestPagerAdapter(fragment, showHistoryTab, this)
                        isUserInputEnabled = false
                        offscreenPageLimit = 1
                        isSaveEnabled = true
                    }

                    TabMediator(b.tabLayout, b.viewPager) { _, _ -> }.apply { attach() }

                    ea_2.i(b.tabLayout)

                    findNavController().currentDestination?.label =
                        getString(
                            R.string.speed_test_device_name,
                            CommonUtils.getDeviceTypeLabel(capitalized = false)
                        )

                    hideProgress()
                }
            }
        }
    }
}
