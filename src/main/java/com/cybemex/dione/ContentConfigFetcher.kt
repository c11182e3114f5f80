/*
 * Checks a content-config response, sets a shared boolean flag on success and publishes the
 * response data to DioneContentConfig.
 */
package com.cybemex.dione

import com.cybemex.dione.common.data.DioneContentConfig
import com.cybemex.dione.common.data.model.ContentConfigResponse
import kotlin.jvm.internal.Ref

class ContentConfigFetcher(private val successFlag: Ref.BooleanRef) {
    suspend operator fun invoke(response: ContentConfigResponse?) {
        // A null response, a missing responseInfo or any errorCode other than "00" all throw here,
        // and the flag is left untouched.
        if (response == null || response.responseInfo?.errorCode != "00") {
            throw MissingResponseException()
        } else {
            // The flag is set before the data is stored, so an exception from setContentConfig
            // still leaves it true.
            successFlag.element = true
            DioneContentConfig.setContentConfig(response.data)
        }
    }
}
