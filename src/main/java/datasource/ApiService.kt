package datasource

import com.pelvatix.vz_crsp_sdk_lib.model.Wifi
import com.pelvatix.vz_crsp_sdk_lib.model.WifiUpdateRequest

/**
 * The router's mesh (SON) and Wi-Fi calls, served by the in-home and the out-of-home data source.
 * Each data source serves one of the two Wi-Fi list calls; the other fails when asked.
 */
interface ApiService {
    suspend fun getMesh(isRefresh: Boolean): Any

    suspend fun updateMesh(body: Boolean): Any

    suspend fun updateWifi(wifId: Long, body: WifiUpdateRequest?): Any

    /** The networks of the "get_wifi_api" call. */
    suspend fun getWifis(isRefresh: Boolean): List<Wifi> =
        throw UnsupportedOperationException("getWifis is not served by ${javaClass.name}")

    /** The networks of the "get_son_wifi_api" call. */
    suspend fun getSonWifi(useCache: Boolean): List<Wifi> =
        throw UnsupportedOperationException("getSonWifi is not served by ${javaClass.name}")
}
