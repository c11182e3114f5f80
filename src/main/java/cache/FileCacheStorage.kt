/*
 * Persists HTTP cache entries as one file per URL under a cache root directory, named by a SHA-256
 * hex digest of the URL. store and both lookups derive the same file name, then lock a Mutex kept
 * per name in a concurrent map, so a write and a read of one file in this instance do not overlap.
 * writeEntry lays out the fields in a fixed order and readEntry reads them back in that order, so
 * the two must change together. Any read failure is logged and becomes a missing entry.
 */
package cache

import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import io.ktor.util.collections.ConcurrentMap as KeyedLocks
import io.ktor.util.date.GMTDate
import okio.FileSystem as FileOpsImpl
import okio.Path.Companion.toOkioPath
import io.ktor.http.HttpStatusCode
import io.ktor.http.HeadersBuilder
import io.ktor.client.plugins.cache.storage.CacheStorage as CacheEntry
import io.ktor.client.plugins.cache.storage.CachedResponseData as CacheEntry2
import java.io.FileInputStream
import java.io.FileOutputStream
import java.security.MessageDigest
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Mutex as MutexImpl
import logging3.Logger2
import logtags.LogTagFactory
import kotlinx.coroutines.coroutineScope
import io.ktor.utils.io.core.Input as DataInput
import io.ktor.utils.io.core.Output as DataOutput
import io.ktor.utils.io.core.readInt
import io.ktor.utils.io.core.readLong
import io.ktor.utils.io.core.writeInt
import io.ktor.utils.io.core.writeLong
import io.ktor.utils.io.streams.asInput
import io.ktor.utils.io.streams.asOutput
import io.ktor.http.Url
import io.ktor.http.HttpProtocolVersion as VersionParser
import io.ktor.util.flattenEntries

@OptIn(ExperimentalStdlibApi::class)
class FileCacheStorage : CacheEntry {

    private val logger = Logger2().apply { tag = LogTagFactory.create("FileCacheStorage") }

    /**
     * One Mutex per file name, keyed by the hashed name rather than the URL, created on first use
     * and not removed here.
     */
    private val entriesByUrl = KeyedLocks<String, Mutex>()

    override suspend fun store(key: Url, entry: CacheEntry2) {
        val hashKey = getCacheFileName(key)
        logger.v("Writing cache for Url - $key with Key - $hashKey. data = ${ea_2.j(entry)}")
        coroutineScope {
            // The lock covers the directory check and the whole write, so a readCachedEntry for
            // the same name waits until the file is complete.
            val mutex = entriesByUrl.computeIfAbsent(hashKey) { MutexImpl() }
            mutex.lock(null)
            try {
                // The directory is created if it is missing before the file is opened for writing.
                val dir = storage.EntryPointResolver.cacheRoot()
                if (!dir.toFile().exists()) {
                    FileOpsImpl.SYSTEM.createDirectories(dir)
                }
                val file = dir / hashKey
                // FileOutputStream truncates an existing file, so a second store for the same URL
                // replaces the earlier entry instead of adding one.
                writeEntry(FileOutputStream(file.toFile()).asOutput(), entry)
            } finally {
                mutex.unlock(null)
            }
        }
    }

    override suspend fun findAll(key: Url): Set<CacheEntry2> {
        val hashKey = getCacheFileName(key)
        logger.v("Finding cache for Url - $key with Key - $hashKey")
        val entry = readCachedEntry(hashKey)
        logger.v("Found cache entry for Url - $key. ${ea_2.j(entry)}")
        // Only one file exists per URL, so the result holds zero or one entry.
        return entry?.let(::setOf) ?: emptySet()
    }

    override suspend fun find(
        key: Url,
        match: Map<String, String>,
    ): CacheEntry2? {
        val hashKey = getCacheFileName(key)
        logger.v("Finding cache for Url - $key with Key - $hashKey")
        val entry = readCachedEntry(hashKey)
        logger.v("Found cache entry for Url - $key. ${ea_2.j(entry)}")
        return entry
    }

    // Hex of the SHA-256 digest of the URL's UTF-8 bytes: 64 characters, a bounded file name.
    private fun getCacheFileName(url: Url) =
        MessageDigest.getInstance("SHA-256").digest(url.toString().encodeToByteArray()).toHexString()

    private suspend fun readCachedEntry(key: String): CacheEntry2? {
        // Uses the same lock map as store, keyed by file name, so a read does not see a file that
        // this instance is still writing.
        val mutex = entriesByUrl.computeIfAbsent(key) { MutexImpl() }
        mutex.lock(null)
        try {
            logger.v("Acquired lock for reading - $key")
            return readEntryFromFile(key)
        } finally {
            mutex.unlock(null)
        }
    }

    private fun readEntryFromFile(key: String): CacheEntry2? {
        // runCatching turns a missing file, an I/O error or a malformed record, including a failed
        // !! in readEntry, into null after logging it.
        return runCatching {
            val dir = storage.EntryPointResolver.cacheRoot()
            val fileOps = FileOpsImpl.SYSTEM
            if (!dir.toFile().exists()) {
                fileOps.createDirectories(dir)
            }
            val file = dir / key
            logger.v("Reading file $file for entry")
            // check throws IllegalStateException when the file is absent, which runCatching maps
            // to a null result, a cache miss.
            check(file.toFile().exists()) { "File does not exist." }
            readEntry(FileInputStream(file.toFile()).asInput())
        }.onFailure {
            logger.v("Failed reading cache entry for $key. ${it.message}")
        }.getOrNull()
    }

    /**
     * Record layout: URL, status code as Int, status description, protocol version, header count
     * and then name and value pairs, request, response and expiry timestamps as Longs, vary-key
     * count and pairs, then the body; each string is followed by a newline, and readEntry must
     * read in exactly this order.
     */
    private fun writeEntry(sink: DataOutput, entry: CacheEntry2) {
        sink.use {
            ea_2.b0(it, "${entry.url}\n")
            it.writeInt(entry.statusCode.value)
            ea_2.b0(it, entry.statusCode.description + "\n")
            ea_2.b0(it, "${entry.version}\n")
            // flattenEntries yields one pair per value, so a header with two values is counted
            // twice and written as two pairs.
            val headers = entry.headers.flattenEntries()
            it.writeInt(headers.size)
            for ((name, value) in headers) {
                ea_2.b0(it, name + "\n")
                ea_2.b0(it, value + "\n")
            }
            // GMTDate timestamps are milliseconds since the epoch and are restored with
            // GMTDate(Long) on read.
            it.writeLong(entry.requestTime.timestamp)
            it.writeLong(entry.responseTime.timestamp)
            it.writeLong(entry.expires.timestamp)
            it.writeInt(entry.varyKeys.size)
            for ((name, value) in entry.varyKeys) {
                ea_2.b0(it, name + "\n")
                ea_2.b0(it, value + "\n")
            }
            ea_2.b0(it, entry.body.decodeToString().trim() + "\n")
            // use closes the output after the flush, and also when a write throws.
            it.flush()
        }
    }

    /**
     * Mirrors writeEntry field by field; a wrong count or a missing string throws, and
     * readEntryFromFile turns that into null.
     */
    private fun readEntry(source: DataInput): CacheEntry2 = source.use {
        val url = ea_2.O(it)!!
        val statusCode = HttpStatusCode(it.readInt(), ea_2.O(it)!!)
        val version = VersionParser.parse(ea_2.O(it)!!)
        val headersCount = it.readInt()
        val headers = HeadersBuilder()
        // With a count of 2, four strings are read, a name then a value twice, and both pairs are
        // appended to the builder.
        for (index in 0 until headersCount) {
            val name = ea_2.O(it)!!
            val value = ea_2.O(it)!!
            headers.append(name, value)
        }
        val requestTime = GMTDate(it.readLong())
        val responseTime = GMTDate(it.readLong())
        val expires = GMTDate(it.readLong())
        val varyKeysCount = it.readInt()
        val varyKeys = buildMap {
            for (index in 0 until varyKeysCount) {
                val name = ea_2.O(it)!!
                val value = ea_2.O(it)!!
                put(name, value)
            }
        }
        // The body is read last and turned back into UTF-8 bytes.
        val body = ea_2.P(it).encodeToByteArray()
        // Arguments follow the constructor order, where version comes after responseTime and
        // before expires, unlike the order in the file.
        CacheEntry2(
            Url(url),
            statusCode,
            requestTime,
            responseTime,
            version,
            expires,
            headers.build(),
            varyKeys,
            body,
        )
    }

}
