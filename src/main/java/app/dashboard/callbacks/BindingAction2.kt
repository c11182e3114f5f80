/*
 * Decides what a dashboard or speed-test screen shows, as a callback with two modes chosen by
 * which constructor built it. In the home mode it works out a Wi-Fi backup state from the boot-up
 * session's devices and hands the matching action to the fragment's binding. In the speed-test
 * mode it receives the screen's binding as the argument and resets the dial, views and start
 * button. Both modes return Unit.
 */
package app.dashboard.callbacks

import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.app.dashboard.fragments.HomeFragment
import com.pelvatix.homeapp.common.utils.AppPreferences
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.view.BaseFragment
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.speedtest.SpeedTestFragment2
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.speedtest.ViewVisibilityAction
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.speedtest.homeViewModel
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.speedtest.maxSpeed
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.speedtest.stopSpeedTest
import com.pelvatix.vz_common_mw_lib.session.models.bootup.Device
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import app.binding.SpeedTestBinding
import app.home.HomeViewModel
import app.home4.BindingDispatcher
import app.session2.SessionManager
import app.storage.SecureStorage
import app.storage.SharedInstanceHolder
import android.view.View

class BindingAction2 : (Any?)->Any?
{

    /**
     * Selects the branch in invoke: 0 from the HomeFragment constructor, 1 from the
     * SpeedTestFragment2 constructor, so the cast of fragment there always matches the mode.
     */
    val mode: Int
    val fragment: BaseFragment<*>
    val resultsVisible: Boolean
    val retryEnabled: Boolean

    constructor(fragment: HomeFragment, resultsVisible: Boolean, retryEnabled: Boolean) {
        mode = 0
        this.fragment = fragment
        this.resultsVisible = resultsVisible
        this.retryEnabled = retryEnabled
    }

    /**
     * The parameter order differs from the home constructor, which is what lets Kotlin tell the
     * two overloads apart.
     */
    constructor(resultsVisible: Boolean, fragment: SpeedTestFragment2, retryEnabled: Boolean) {
        mode = 1
        this.resultsVisible = resultsVisible
        this.fragment = fragment
        this.retryEnabled = retryEnabled
    }

    /**
     * In mode 0 the argument is ignored; in any other mode it must be a SpeedTestBinding or the
     * cast fails.
     */
    override fun invoke(p1: Any?): Any? {
        return when(mode) {
            0-> {
                val homeFragment = fragment as HomeFragment
                // Touches the lazy view model
                homeFragment.dashboardViewModel.value
                // A null boot-up skips all device checks and leaves the state null, which is later
                // treated as NotAvailable.
                val bootup = SessionManager.getBootUp(SharedInstanceHolder.getInstance())

                // Wi-Fi backup state derived from the boot-up devices
                var state: Device.TelviLiaState?
                if (bootup != null) {
                    val device = bootup.devices?.firstOrNull { it.isPrimary() }
                    // In this branch the state is combined over every device that supports it, not
                    // just the primary one.
                    if (device != null && device.type == "") {
                        val devices = bootup.devices
                        if (devices != null) {
                            val supported = devices.filter { it.supportsTelviLia() }
                            if (supported.isNotEmpty()) {
                                state = Device.TelviLiaState.NotAvailable
                                // Combining order: SetupPending beats SetupComplete, which beats
                                // NotAvailable. For enabled flags [true, null, false] the state
                                // goes SetupComplete, stays SetupComplete, then ends SetupPending;
                                // for [null, true] it ends SetupComplete.
                                for (candidate in supported) {
                                    when (candidate.telviLiaEnabled) {
                                        null -> {
                                            if (state != Device.TelviLiaState.SetupPending && state != Device.TelviLiaState.SetupComplete) {
                                                state = Device.TelviLiaState.NotAvailable
                                            }
                                        }
                                        true -> {
                                            if (state != Device.TelviLiaState.SetupPending) {
                                                state = Device.TelviLiaState.SetupComplete
                                            }
                                        }
                                        else -> {
                                            state = Device.TelviLiaState.SetupPending
                                        }
                                    }
                                }
                            } else {
                                state = Device.TelviLiaState.NotAvailable
                            }
                        } else {
                            state = Device.TelviLiaState.NotAvailable
                        }
                    } else if (device != null && device.supportsTelviLia()) {
                        state = if (device.telviLiaEnabled == true) {
                            Device.TelviLiaState.SetupComplete
                        } else {
                            Device.TelviLiaState.SetupPending
                        }
                    } else {
                        state = Device.TelviLiaState.NotAvailable
                    }
                } else {
                    state = null
                }


                val preferences = AppPreferences.getPreferences()
                // An absent key yields null, which maps to index 0, the first entry of
                // TelviLiaState.
                val storedIndex: Int? =
                    if (preferences.contains("wifi_backup_state"))
                        preferences.sharedPreferences.getInt("wifi_backup_state", Int.MIN_VALUE)
                    else
                        null
                val storedState = Device.TelviLiaState.entries[storedIndex ?: 0]


                if ("".equals("", ignoreCase = true)) {
                    // A null state, meaning no boot-up was found, falls back to NotAvailable so
                    // the when below never sees null.
                    if (state == null) {
                        state = Device.TelviLiaState.NotAvailable
                    }
                } else if (storedState != Device.TelviLiaState.NotAvailable || state == null) {
                    state = storedState
                }



                when (state) {
                    Device.TelviLiaState.SetupPending -> {
                        // Pending passes resultsVisible with 2, while Complete passes retryEnabled
                        // with 1, so the two flags reach HomeFragmentAction2 differently.
                        homeFragment.withBinding(HomeFragmentAction2(resultsVisible,homeFragment, 2))
                    }
                    Device.TelviLiaState.SetupComplete -> {
                         if(resultsVisible) {
                             homeFragment.withBinding(HomeFragmentAction2(retryEnabled,homeFragment, 1))
                         }else {
                              // SetupComplete with resultsVisible false ends up with the same
                              // BindingDispatcher(25) as NotAvailable.
                              homeFragment.withBinding(BindingDispatcher(25))
                         }
                    }
                    else -> {
                        homeFragment.withBinding(BindingDispatcher(25))
                    }

                }
                Unit
            }

            else -> {
                val speedTestFragment = fragment as SpeedTestFragment2
                val binding = p1 as SpeedTestBinding
                // Shared reset done on every call before the flags are checked: the dial is
                // cleared and the layouts and labels go through the ea_2 helpers.
                binding.speedometer.clear()
                ea_2.z(binding.statusLayout.root)
                ea_2.C(binding.resultLayout.root)
                ea_2.T(binding.speedTestCommonContainer)
                ea_2.z(binding.spacer)
                ea_2.z(binding.location)
                ea_2.z(binding.fiosIp)
                ea_2.z(binding.connectToRouter)
                ea_2.T(binding.activeDevices)
                ea_2.T(binding.spaceActiveDevices)
                val startButton = binding.speedTestStartBtn
                // The start button is refreshed before either branch below decides what happens to
                // it.
                startButton.refresh()
                if (resultsVisible) {
                    ea_2.C(startButton)
                    ea_2.z(binding.spaceActiveDevices)
                    // The router label's text is set before it goes to ea_2.T, after the shared
                    // setup passed it to ea_2.z.
                    binding.connectToRouter.text = speedTestFragment.getString(R.string.router_to_internet,
                        CommonUtils.getDeviceTypeLabel(true))
                    ea_2.T(binding.connectToRouter)
                    val views = arrayOf<View>(binding.speedometer, binding.location, binding.fiosIp)
                    speedTestFragment.withBinding(ViewVisibilityAction(views, 0))
                    // The returned view model is not kept; the dial's value comes from the static
                    // HomeViewModel.lastSpeed(), scaled against the fragment's maxSpeed().
                    speedTestFragment.homeViewModel()
                    binding.speedometer.update(HomeViewModel.lastSpeed(), true, speedTestFragment.maxSpeed())
                } else {
                    ea_2.T(startButton)
                    // With retryEnabled, any running test is stopped through the button's
                    // listener, which must be a SpeedTestFragment2, and its animation is cancelled
                    // before the button is reset. A null listener or animator is skipped.
                    if (retryEnabled) {
                        val listener = startButton.listener
                        if (listener != null) {
                            (listener as SpeedTestFragment2).stopSpeedTest()
                        }
                        startButton.animator?.cancel()
                        startButton.reset()
                    }
                }
                Unit
            }
        }
    }
}
