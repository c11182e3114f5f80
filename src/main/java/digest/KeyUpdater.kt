package digest

import java.security.MessageDigest

/** Adds a value's bytes to a cache key digest. */
interface KeyUpdater {
    fun update(bs: ByteArray, o: Any?, digest: MessageDigest)
}
