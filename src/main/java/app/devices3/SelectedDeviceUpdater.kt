/*
 * Switches the selected router device. It cancels the device-list job and uploads an MTR log for
 * the device. Then, while holding the view model's mutex, it applies the device to boot-up, waits
 * for the activityMonitor job, and launches two follow-up coroutines. One clears the API cache and
 * pushes session details built from boot-up and the current device. The other runs
 * SelectDefaultRouter.
 */
package app.devices3

import analytics.SubscriptionStatusReporter
import app.bootup.SelectDefaultRouter
import app.bootup.SessionController
import app.config2.CrspManager
import app.home.HomeViewModel
import app.mapper.DeviceMapper
import app.metrics.MetricProps
import app.session2.SessionManager as AccountProvider
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.vz_common_mw_lib.logger.event.Log
import com.pelvatix.vz_common_mw_lib.logger.event.LogEventType
import com.pelvatix.vz_common_mw_lib.logger.event.LogUploader
import com.pelvatix.vz_common_mw_lib.session.models.bootup.Device
import kotlinx.coroutines.sync.withLock

class SelectedDeviceUpdater(
    private val viewModel: MultiAddressViewModel,
    private val device: Device,
    private val lifecycleOwner: HomeViewModel,
    private val props: SessionController
) {

    suspend fun invoke() {
        viewModel.cancelGetDevicesJob("updateSelectedDeviceFromLogin")
        // Report the selected router device as an MTR event
        val routerDeviceProps = MetricProps.routerDevice(device)
        val log = Log(LogEventType.MTR)
        // routerDevice returns a function that fills the log's properties. It must run before
        // submit so the properties are sent with the event.
        routerDeviceProps(log.properties)
        LogUploader.submit(log)

        viewModel.mutex.withLock {
            AccountProvider.getSessionManager().applyDeviceToBootUp(selectedDevice = device)
            // Joining here means the boot-up change and the monitor job have both finished before
            // either follow-up is launched.
            lifecycleOwner.activityMonitor().join()
            CommonUtils.launchInLifecycle(viewModel) {
                viewModel.cancelGetDevicesJob("clearVzsdkAPICache")
                // Mutex is not reentrant, so if this block starts while the outer lock is still
                // held, it suspends until that lock is released.
                viewModel.mutex.withLock {
                    CrspManager.clearApiCache()
                    AccountProvider.getSessionManager().getBootUp()?.let { bootUp ->
                        val encodedRouterDevice = CommonUtils.getCurrentDevice()
                        // The cache is cleared whenever this block runs. Session details are only
                        // updated when boot-up and a current device both exist.
                        if (encodedRouterDevice != null) {
                            CrspManager.updateSessionDetails(
                                DeviceMapper.toCrspSessionData(
                                    bootUp,
                                    encodedRouterDevice
                                )
                            )
                        }
                        val forceRefreshSUData = true
                        if (!forceRefreshSUData) {
                            SubscriptionStatusReporter("kMetricSubscriptionStatus").reportSubscriptionStatus(
                                bootUp
                            )
                            viewModel.refreshSessionId()
                        }
                    }
                }
            }
            // Runs in the props scope and is not awaited, so invoke can return before the default
            // router is selected.
            CommonUtils.launchInLifecycle(props) { SelectDefaultRouter(props, device).invoke() }
        }
    }
}
