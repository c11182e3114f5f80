package app.http

/** One directive of a Cache-Control header, such as "no-store". */
data class CacheDirective(val value: String) {
    override fun toString(): String = value
}
