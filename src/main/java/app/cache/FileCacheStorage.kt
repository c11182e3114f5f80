/*
 * Persists cached HTTP responses as one binary file per URL, and guards each file with a mutex
 * looked up by its name in KeyedLocks. store hashes the URL to a file name, takes that lock and
 * writes the fields through writeEntry. find and findAll hash the URL the same way and go through
 * readFromDisk, which reads the fields back in the same order with readEntry. Any read failure,
 * from a missing file to a truncated one, comes back as no entry rather than an exception.
 */
package app.cache

import app.camera.SharedHelpers
import app.dashboard.util.CommonUtils
import io.ktor.client.plugins.cache.storage.CacheStorage as CacheEntry
import io.ktor.client.plugins.cache.storage.CachedResponseData as CacheEntry2
import app.home.ProviderFactory
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.google.android.gms.internal.mlkit_vision_barcode.la_2
import com.google.android.gms.internal.mlkit_vision_barcode.w9_2
import io.ktor.http.HttpStatusCode
import io.ktor.http.Url
import io.ktor.http.HeadersBuilder
import java.io.FileInputStream
import java.io.FileOutputStream
import java.security.MessageDigest
import jobs.ActiveCheck
import locks.KeyedLocks
import protocol.ProtocolParser
import storage.EntryPointResolver
import streams.BufferedInput
import streams.CacheEntryWriter
import streams.DataInput
import time.TimeCodec
import io.ktor.util.flattenEntries

/**
 * Stores at most one entry per URL, in a file under the cache root named by getCacheFileName.
 */
internal class FileCacheStorage : CacheEntry {
	private val log = CommonUtils.createRequest(
	"FileCacheStorage",
	"name",
	"FileCacheStorage",
	)

	private val lockManager = KeyedLocks()

	override suspend fun store(url: Url, entry: CacheEntry2) {
		val cacheFileName = getCacheFileName(url)
		val data = w9_2.c(entry)
		log.debug("Writing cache for Url - $url with Key - $cacheFileName. data = $data")
		// The lock is looked up with the same key and arguments as in readFromDisk, so a write and
		// a read of the same URL use the same lock. The unlock in finally releases it even when
		// writing throws.
		val mutex = lockManager.lockFor(cacheFileName, ProviderFactory(25))
		mutex.lock(null)
		try {
			log.debug("Acquired lock for writing - $cacheFileName")
			ActiveCheck.withScope {
				val path = la_2.b(EntryPointResolver.cacheRoot(), cacheFileName)
				// FileOutputStream truncates an existing file, so storing again replaces the
				// earlier entry for that URL.
				CacheEntryWriter(FileOutputStream(path.toFile())).writeEntry(entry)
			}
		} finally {
			mutex.unlock(null)
		}
	}

	override suspend fun findAll(url: Url): Set<CacheEntry2> {
		val cacheFileName = getCacheFileName(url)
		log.debug("Finding cache for Url - $url with Key - $cacheFileName")
		val entry = readFromDisk(cacheFileName)
		log.debug("Found cache entry for Url - $url. ${w9_2.c(entry)}")
		// A missing or unreadable entry gives an empty set; otherwise the set holds exactly one
		// entry.
		return entry?.let { setOf(entry) }.orEmpty()
	}

	override suspend fun find(url: Url, parameter: Map<String, String>): CacheEntry2? {
		val cacheFileName = getCacheFileName(url)
		log.debug("Finding cache for Url - $url with Key - $cacheFileName")
		val entry = readFromDisk(cacheFileName)
		log.debug("Found cache entry for Url - $url. ${w9_2.c(entry)}")
		// The parameter map is not consulted, so whatever entry is on disk for the URL is
		// returned.
		return entry
	}

	// Hex of the SHA-256 digest of the URL's bytes.
	@OptIn(ExperimentalStdlibApi::class)
	private fun getCacheFileName(url: Url) =
		MessageDigest.getInstance("SHA-256").digest(url.toString().encodeToByteArray()).toHexString()

	private suspend fun readFromDisk(key: String): CacheEntry2? {
		val mutex = lockManager.lockFor(key, ProviderFactory(25))
		mutex.lock(null)
		try {
			log.debug("Acquired lock for reading - $key")
			return kotlin.runCatching {
				val sink = la_2.b(EntryPointResolver.cacheRoot(), key)
				val file = sink.toFile()
				log.debug("Reading file $sink for entry")
				// Throwing here lets runCatching turn a missing file into the same null result and
				// debug log as a corrupt one.
				if (file.exists().not()) error("File does not exist.")
				DataInput(BufferedInput(FileInputStream(file))).readEntry()
			}.onFailure {
				log.debug("Failed reading cache entry for $key. ${it.message}")
			}.getOrNull()
		} finally {
			mutex.unlock(null)
		}
	}

	// Line-based format: strings end with '\n', counts and times are binary.
	private fun CacheEntryWriter.writeEntry(entry: CacheEntry2) =
		use {
				ea_2.b0(it, entry.url.toString() + '\n')
				it.writeInt(entry.statusCode.value)
				ea_2.b0(it, entry.statusCode.description + '\n')
				ea_2.b0(it, entry.version.toString() + '\n')

				// flattenEntries gives one pair per value, so a header with several values is
				// written as repeated name lines. readEntry rebuilds it by appending each pair.
				val names = entry.headers.flattenEntries()
				it.writeInt(names.size)
				for ((name, value) in names) {
					ea_2.b0(it, name + '\n')
					ea_2.b0(it, value + '\n')
				}

				// The timestamps are written as longs in the order request, response, expires, and
				// readEntry must read them in that order.
				it.writeLong(entry.requestTime.timestamp)
				it.writeLong(entry.responseTime.timestamp)
				it.writeLong(entry.expires.timestamp)

				val vary = entry.varyKeys
				it.writeInt(vary.size)
				for ((key, value) in vary) {
					ea_2.b0(it, key + '\n')
					ea_2.b0(it, value + '\n')
				}

				// The body is stored as its decoded text with surrounding whitespace trimmed,
				// after all other fields.
				ea_2.b0(it, entry.body.decodeToString().trim() + '\n')
				it.flush()
			}

	// Reads an entry in the order written by writeEntry.
	private fun DataInput.readEntry() = use { input ->
		val url = ea_2.O(input)!!
		val status = HttpStatusCode(input.readInt(), ea_2.O(input)!!)
		val protocol = ProtocolParser.parse(ea_2.O(input)!!)
		val responseData =
			HeadersBuilder().apply {
					repeat(input.readInt()) {
						val name = ea_2.O(input)!!
						val value = ea_2.O(input)!!
						append(name, value)
					}
				}
				.build()

		val requestTime = TimeCodec.fromMillis(input.readLong())
		val responseTime = TimeCodec.fromMillis(input.readLong())
		val expirationTime = TimeCodec.fromMillis(input.readLong())

		val vary = buildMap {
			repeat(input.readInt()) {
				put(ea_2.O(input)!!, ea_2.O(input)!!)
			}
		}
		val responseBody = ea_2.P(input).encodeToByteArray()

		CacheEntry2(
			url = SharedHelpers.parseUrl(url),
			statusCode = status,
			requestTime = requestTime,
			responseTime = responseTime,
			version = protocol,
			expires = expirationTime,
			headers = responseData,
			varyKeys = vary,
			body = responseBody,
		)
	}
}
