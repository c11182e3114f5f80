/*
 * Wraps one suspending call that sends the given params to the repository API's native-config
 * endpoint at Config.configApiUrl and returns the raw result.
 */
package com.cybemex.dione

import com.cybemex.dione.common.Config
import com.cybemex.dione.core.data.model.RequestParams

internal class ConfigRequestFetcher(
    private val repository: FeedbackRepository,
    private val params: RequestParams<com.google.gson.JsonObject>
) {
    suspend fun fetch(): Any? {
        return repository.api.fetchNativeConfig(Config.configApiUrl, params)
    }
}
