package app.logs.trigger

import api.LazyWorker
import app.wifi4.WifiFlags
import com.google.android.gms.internal.mlkit_vision_barcode.j9_2
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.common.utils.DeviceHolder
import com.pelvatix.vz_common_mw_lib.common.NetworkDeviceType
import com.pelvatix.vz_crsp_sdk_lib.model.WifiFields
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Sets the enabled state of the wifi with [wifiId].
 *
 * When SON is enabled and that wifi is eligible for sync, every eligible wifi is handled
 * in parallel and the primary ones are updated. Otherwise only the matching wifi is updated.
 */
internal suspend fun CoroutineScope.sonWifiSync(
    viewModel: WifiSettingsViewModel,
    wifiId: Long,
    isiEnable: Boolean,
) {
    val wifiList = viewModel.wifiListData.value
    val targetWifi = wifiList?.firstOrNull { it.id == wifiId }

    // All three checks must pass. A missing SON setting counts as not enabled, as does a missing
    // target.
    if (targetWifi != null && viewModel.sonSettingsData.value?.meshUserEnabledConfig == true && j9_2.d(targetWifi)) {
        // If the list reads as null here, nothing is updated, not even the target.
        val eligibleWifis = viewModel.wifiListData.value
            ?.filter { j9_2.d(it) } ?: return

        // Updates run concurrently. Each success shows the dialog and posts its own event, so
        // several successes give several events.
        eligibleWifis.map { wifi ->
            async {
                // Non-primary eligible wifis are skipped, the target included if it is not
                // primary.
                if (wifi.getWifiType() != WifiFields.WifiType.PRIMARY) return@async
                val params = WifiFlags(isiEnable, null, null, null)
                val request = wifi.buildUpdateRequest(
                    DeviceHolder.device?.networkDeviceType == NetworkDeviceType.BHR4,
                    params
                )
                val result = LazyWorker.worker.value.updateWifi(wifi.id, request)
                if (result.isSuccess()) {
                    viewModel.showEulaDialog()
                    viewModel.successEvent.setValue(ConsumableEvent(true))
                }
                result.getFailure()?.let { viewModel.handleError(it) }
            }
        }.awaitAll()

        // Without this return, the single-wifi path below would update the target a second time.
        return
    }

    // SON sync not applicable: update only the matching wifi
    val targetlist = targetWifi ?: return
    val params = WifiFlags(isiEnable, null, null, null)
    val request = targetlist.buildUpdateRequest(
        DeviceHolder.device?.networkDeviceType == NetworkDeviceType.BHR4,
        params
    )
    val result = LazyWorker.worker.value.updateWifi(targetlist.id, request)
    if (result.isSuccess()) {
        viewModel.showEulaDialog()
        viewModel.successEvent.setValue(ConsumableEvent(true))
    }
    result.getFailure()?.let { viewModel.handleError(it) }
}

/**
 * Setting the enabled state of the wifi [wifiId] as a block to launch in a scope, as in
 * [sonWifiSync]. The continuation is not used.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
internal fun SonWifiSync(
    viewModel: WifiSettingsViewModel,
    wifiId: Long,
    isEnable: Boolean,
    continuation: kotlin.coroutines.Continuation<*>?,
): suspend CoroutineScope.() -> Unit = {
    sonWifiSync(viewModel, wifiId, isEnable)
}
