package client.plugins

/**
 * The settings of the HTTP cache plugin, in seconds: how long a cached response stays fresh
 * ([maxAgeSeconds]), how long after that it may still be served while it is revalidated
 * ([staleSeconds]), and the most a stale response may be served at all ([maxStaleSeconds]).
 */
class CacheConfig {
    var maxAgeSeconds: Long = 0L
        private set
    var staleSeconds: Long = 0L
        private set
    var maxStaleSeconds: Long = 0L
        private set

    fun setMaxAgeSeconds(seconds: Long) {
        maxAgeSeconds = seconds
    }

    fun setStaleSeconds(seconds: Long) {
        staleSeconds = seconds
    }

    fun setMaxStaleSeconds(seconds: Long) {
        maxStaleSeconds = seconds
    }
}
