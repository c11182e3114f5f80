/*
 * Marks a shared loaded flag true, then hands the data of a config response to
 * Config.setConfigData.
 */
package com.cybemex.dione

import com.cybemex.dione.common.Config
import com.cybemex.dione.core.data.model.NativeConfigResponse
import kotlin.jvm.internal.Ref

class ConfigResponseHandler(private val loaded: Ref.BooleanRef) {
    suspend fun handle(response: NativeConfigResponse?) {
        loaded.element = true
        val data = response?.data
        // A null response or null data throws here, after the flag has already been set to true.
        Config.setConfigData(data!!)
    }
}
