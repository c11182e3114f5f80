/*
 * Calls the pollSpeedTest endpoint at the URL Config gives for that key and sends the held
 * parameters as the request body.
 */
package com.cybemex.dione

import com.cybemex.dione.common.Config
import com.cybemex.dione.core.data.model.RequestParams
import java.util.HashMap

class PollSpeedTestSuspendLambda(
    private val repository: NewInstallSource,
    private val requestParams: HashMap<String, String?>
) {
    /**
     * The result is typed Any, so callers must cast it to the response type they expect.
     */
    suspend fun invokeSuspend(): Any =
        @Suppress("UNCHECKED_CAST")
        repository.newInstallAPI.pollSpeedTest(
            Config.getAPIUrl("pollSpeedTest"),
            RequestParams(requestParams as HashMap<String, Any>)
        )

}
