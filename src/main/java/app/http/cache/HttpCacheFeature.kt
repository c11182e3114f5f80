package app.http.cache

import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.cache.HttpCache

/** The plugin that answers requests from cached responses, in the storage its set-up gives it. */
object HttpCacheFeature {
    @JvmField
    val KEY: HttpClientPlugin<HttpCache.Config, HttpCache> = HttpCache

    @JvmField
    val plugin: HttpClientPlugin<HttpCache.Config, HttpCache> = HttpCache
}
