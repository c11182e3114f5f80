/*
 * Observes values for the supported devices screen, choosing the behaviour from the action code.
 * Code 0 hands compatible device info to the fragment's binding. Any other code takes an enable
 * response, reloads enabled devices and keeps the progress overlay up until 30 seconds have passed
 * since a timestamp persisted per current device. It then moves to room assignment or navigates
 * up.
 */
package app.altaza.setup

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.home.ProgressConfig
import app.altaza.callbacks.FragmentActionLambda
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.CommonUtils as AppUtils
import com.pelvatix.homeapp.altaza.setup.view.fragment.SupportedDevicesFragment
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.EnableDeviceResponse
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.UserCompatibleDevicesInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import storage.CacheQueries

class SupportedDevicesObserver(val fragment: SupportedDevicesFragment, val action: Int) : Observer<Any> {
    override fun onChanged(value: Any) {
        when (action) {
            0 -> {
                val info = value as UserCompatibleDevicesInfo
                fragment.withBinding(FragmentActionLambda(14, fragment, info))
            }

            else -> {
                // The cast only checks the type. A value of any other type throws
                // ClassCastException.
                value as EnableDeviceResponse

                //Inform system about enabled devices
                fragment.altaZaViewModel.loadEnabledDevices()

                // Time left of the 30 s wait counted from the saved timestamp of the current device
                val key = (AppUtils.getCurrentDevice()?.deviceId ?: "default") + "remaining_time"
                // A missing or blank stored value means there is no wait.
                val savedAt = CacheQueries.getPersistent(key)?.value?.takeIf { it.isNotBlank() }
                val remaining = if (savedAt != null) {
                    // For example, a timestamp saved 12 000 ms ago gives diff 12 000 and 18 000 ms
                    // remaining. At 30 000 or more, the stored value is blanked so that later
                    // reads skip the wait.
                    val diff = System.currentTimeMillis() - savedAt.toLong()
                    fragment.viewModel.logger.debug("** SupportedDevicesVieWModel: diff = $diff **")
                    if (diff < 30 * 1000) {
                        (30 * 1000 - diff)
                    } else {
                        CacheQueries.putPersistent((AppUtils.getCurrentDevice()?.deviceId ?: "default") + "remaining_time", "")
                        null
                    }
                } else {
                    null
                }
                // With no time left, navigation proceeds without waiting.
                val timeout = remaining?.takeIf { it > 0 } ?: 0L

                fragment.showFullProgress(
                    ProgressConfig(
                        fragment.resources.getString(
                            R.string.roomAssignment_desc
                        ), ""
                    )
                )

                // The wait runs off the main thread in the view's lifecycle scope, so it is
                // cancelled if the view is destroyed before the delay ends. UI work switches back
                // to Main.
                fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
                    fragment.logger.debug("** ${fragment.logTag}: Remianing time: $timeout : nav : ${fragment.navArgs.selectedDevicesMacIds} ")
                    delay(timeout)
                    withContext(Dispatchers.Main) {

                        fragment.hideFullProgress()
                        fragment.routerViewModel.showSetupProgress = false
                        // Without selected MAC IDs, the compatible device count goes to
                        // ActionDeviceRuleToRoomAssignment through ea_2.M. With them, the screen
                        // navigates up instead.
                        if (fragment.navArgs.selectedDevicesMacIds == null) {

                            val directions = ActionDeviceRuleToRoomAssignment(fragment.viewModel.userCompatibleDevices.size)
                            ea_2.M(
                                fragment,
                                directions
                            )

                        } else {
                            fragment.findNavController().navigateUp()
                        }


                    }
                }
            }
        }

    }

}
