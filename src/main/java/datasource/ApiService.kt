package datasource

import com.pelvatix.vz_crsp_sdk_lib.model.Wifi
import com.pelvatix.vz_crsp_sdk_lib.model.WifiUpdateRequest

/**
 * The router's mesh (SON) and Wi-Fi calls, served by the in-home and the out-of-home data source.
 */
interface ApiService {
    suspend fun getMesh(isRefresh: Boolean): Any

    suspend fun updateMesh(body: Boolean): Any

    suspend fun updateWifi(wifId: Long, body: WifiUpdateRequest?): Any

    /** The Wi-Fi networks (in home the "get_son_wifi_api" call, out of home "get_wifi_api"). */
    suspend fun getWifis(isRefresh: Boolean): List<Wifi>
}
