package streams

/** Writes the binary fields of a cache entry. */
typealias CacheEntryWriter = java.io.DataOutputStream
