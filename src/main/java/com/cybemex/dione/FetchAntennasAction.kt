/*
 * Fetches antennas for one MDN: sends it as the fivegMdn request parameter to the getAntennas URL
 * from Config through the service API.
 */
package com.cybemex.dione

import com.cybemex.dione.common.Config
import com.cybemex.dione.core.data.model.RequestParams

class FetchAntennasAction(private val repository: DioneRepositoryBundle, private val mdn: String) {
    suspend operator fun invoke(): Any? {
        val params = RequestParams(hashMapOf<String, Any>("fivegMdn" to mdn))
        return repository.serviceAPI.getAntennas(Config.getAPIUrl("getAntennas"), params)
    }
}
