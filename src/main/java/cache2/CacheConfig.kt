package cache2

import io.ktor.utils.io.internal.g_2

class CacheConfig {
    var storage: g_2? = null
}
