package com.cybemex.dione

import com.cybemex.dione.common.Config
import com.cybemex.dione.core.data.model.RequestParams
import java.util.HashMap

class PollSpeedTestSuspendLambda(
    private val repository: ApiRepository,
    private val requestParams: HashMap<String, String?>
) {
    /**
     * Each call posts the same params map to the pollSpeedTest URL and returns the result untyped.
     */
    suspend fun invokeSuspend(): Any =
        repository.apiService.pollSpeedTest(
            Config.getAPIUrl("pollSpeedTest"),
            RequestParams(requestParams)
        )

}
