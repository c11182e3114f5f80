package app.cache

import io.ktor.util.AttributeKey

/** The mock cache plugin's instance (MockCacheConstants.defaultConfig installs it). */
class AppViewModel {
    companion object {
        /** The key the installed plugin is found under ("MockCache"). */
        @Suppress("UNCHECKED_CAST")
        val key: AttributeKey<AppViewModel> = MockCacheConstants.mockCacheKey as AttributeKey<AppViewModel>
    }
}
