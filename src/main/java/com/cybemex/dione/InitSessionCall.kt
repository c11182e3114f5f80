/*
 * Suspending call that wraps the given parameters in a RequestParams body and sends them to the
 * initSession URL from Config through the service's API.
 */
package com.cybemex.dione

import com.cybemex.dione.common.Config
import com.cybemex.dione.core.data.model.RequestParams
import java.util.HashMap

class InitSessionCall(
    private val service: NewInstallSource,
    private val params: HashMap<String, Any?>
) {
    suspend operator fun invoke(): Any? {
        val api = service.newInstallAPI
        @Suppress("UNCHECKED_CAST")
        val body = RequestParams(params as HashMap<String, Any>)
        val url = Config.getAPIUrl("initSession")
        return api.initSession(url, body)
    }
}
