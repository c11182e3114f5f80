/*
 * Callable that posts the stored request parameters to the URL Config returns for "getBleInfo",
 * through the scanner's BLE info API, and returns the raw Retrofit response.
 */
package com.cybemex.dione

import com.cybemex.dione.blegatt.data.model.GetBleInfoResponse
import com.cybemex.dione.common.Config
import retrofit2.Response

class BleInfoFetcher(
    private val repository: BleScanner,
    private val requestParams: HashMap<String, String>
) {

    suspend operator fun invoke(): Response<GetBleInfoResponse> {
        return repository.bleInfoApi.getBleInfo(
            Config.getAPIUrl("getBleInfo"),
            GetBleInfoRequestParams(requestParams)
        )
    }
}
