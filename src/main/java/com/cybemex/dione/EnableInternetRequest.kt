/*
 * Suspends on the enableInternet call of newInstallAPI and returns its result unchanged. The URL
 * is looked up from Config under the "enableInternet" key on each call.
 */
package com.cybemex.dione

import com.cybemex.dione.common.Config
import com.cybemex.dione.core.data.model.RequestParams

class EnableInternetRequest(private val service: NewInstallSource, private val params: RequestParams<HashMap<String, Any>>)
{
    suspend operator fun invoke() = service.newInstallAPI.enableInternet(Config.getAPIUrl("enableInternet"),params)
}
