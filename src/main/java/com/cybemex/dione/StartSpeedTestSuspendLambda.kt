/*
 * Wraps the request map in RequestParams and sends it to the configured startSpeedTest URL,
 * returning the result of fetchNoData.
 */
package com.cybemex.dione

import com.cybemex.dione.common.Config
import com.cybemex.dione.core.data.model.RequestParams
import java.util.HashMap

suspend fun NewInstallSource.startSpeedTest(request: HashMap<String, Any>): Any? {
    val requestParams = RequestParams(request)
    return newInstallAPI.fetchNoData(Config.getAPIUrl("startSpeedTest"), requestParams)
}
