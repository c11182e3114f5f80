/*
 * Wraps one Wi-Fi credentials update as a block that a coroutine can launch. The constructor
 * captures the settings and the edit view model, and invoking the block passes them unchanged to
 * wifiCredentialsUpdate.
 */
package app.logs.trigger

import com.pelvatix.vz_crsp_sdk_lib.model.Wifi
import com.pelvatix.vz_crsp_sdk_lib.model.WifiFields
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Launchable form of [wifiCredentialsUpdate]: sends the update and posts the result to [viewModel]. */
class WifiCredentialsUpdate(
    private val allWifiEnabled: Boolean,
    private val networkName: String,
    private val securityType: WifiFields.WifiSecurityType,
    private val passphrase: String?,
    private val tappedWifi: Wifi,
    private val viewModel: WifiEditViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not used; the update runs in the coroutine that invokes the block.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        wifiCredentialsUpdate(allWifiEnabled, networkName, securityType, passphrase, tappedWifi, viewModel)
    }
}
