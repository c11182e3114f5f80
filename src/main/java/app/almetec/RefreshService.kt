package app.almetec

import app.dashboard.state.Response
import com.google.android.gms.internal.mlkit_vision_barcode.k9_2
import com.pelvatix.vz_crsp_sdk_lib.model.SONSettings
import com.pelvatix.vz_crsp_sdk_lib.model.Wifi
import com.pelvatix.vz_crsp_sdk_lib.model.WifiUpdateRequest
import com.pelvatix.vz_crsp_sdk_lib.utils.NetworkMode
import app.suspend.SuspendingWorker
import app.suspend.WifiApiClient
import datasource.AbstractDeviceApi
import datasource.ApiService
import provider.ApiProvider

/**
 * The Wi-Fi repository: each call goes to the data source of the network the phone is on (the
 * router's own client at home, the cloud one away) and answers with a [Response].
 */
class RefreshService : ApiProvider() {

    @JvmField
    val ihService = lazy { WifiApiClient(0) }

    @JvmField
    val oohService = lazy { SuspendingWorker(1) }

    override fun selectService(mode: NetworkMode): AbstractDeviceApi = when (mode) {
        NetworkMode.IH -> ihService.value
        NetworkMode.OOH -> oohService.value
    }

    private fun api(): ApiService = resolveApi(this) as ApiService

    /** The Wi-Fi networks; [force] skips the cached answer. */
    suspend fun refresh(force: Boolean): Response<List<Wifi>> =
        k9_2.v(runCatching { api().getWifis(force) })

    /** The SON (mesh) settings; [force] skips the cached answer. */
    suspend fun loadSettings(force: Boolean): Response<SONSettings> =
        k9_2.v(runCatching { api().getMesh(force) as SONSettings })

    /** Turns the SON (mesh) setting on or off; the answer holds the settings as the router keeps them. */
    suspend fun updateSettings(enabled: Boolean): Response<SONSettings> =
        k9_2.v(runCatching { api().updateMesh(enabled) as SONSettings })

    /** Updates the network [id] with [request]. */
    suspend fun updateWifi(id: Long, request: WifiUpdateRequest?): Response<Any> =
        k9_2.v(runCatching { api().updateWifi(id, request) })
}
