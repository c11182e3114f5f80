package com.cybemex.dione

import com.cybemex.dione.common.Config
import com.cybemex.dione.core.data.model.RequestParams

internal class ConfigRequestFetcher(
    private val repository: ContentRepository,
    private val params: RequestParams
) {
    suspend fun fetch(): Any? {
        // The endpoint always comes from Config; only params vary per instance.
        return repository.contentApiService.fetchNativeConfig(Config.configApiUrl, params)
    }
}
