/*
 * Writes one cached response to a file named by its key in the "api_cache_crsp" subfolder of the
 * app cache directory. It first takes the per-key lock from the storage's entriesByUrl map, so
 * concurrent writes to the same key run one after another while different keys proceed in
 * parallel. Write failures are logged, not thrown, and the lock is always released.
 */
package cache

import app.config2.ModuleProvider
import app.di.AppModule
import io.ktor.client.plugins.cache.storage.CachedResponseData as CacheEntry2
import app.files.CacheFile
import app.files.FileOpsImpl
import app.cache.file.CacheEntryWriter
import app.locks.KeyedMutex
import com.google.android.gms.internal.mlkit_vision_barcode.la_2
import com.google.android.gms.internal.mlkit_vision_barcode.mb_2

suspend fun cacheWriteLambda(cacheManager: FileCacheStorage, key: String, callback: CacheEntry2) {
    // One lock per key serializes writes to the same cache entry
    val lock = cacheManager.entriesByUrl.getOrCreate(key, ModuleProvider(6)) as KeyedMutex

    lock.lock(null)

    try {
        val logger = cacheManager.logger
        logger.log("Acquired lock for writing - " + key)

        // Any exception from resolving the path, creating the folder or writing is captured here,
        // so the caller sees only a log line, never a throw.
        val result = runCatching {
            val cacheFile = AppModule.cacheDirectory.value
            val pathResolver = la_2.b(
                cacheFile as CacheFile, "api_cache_crsp"
            )
            val fileOps = FileOpsImpl.instance
            val dir = pathResolver
            // The folder is created only when it is missing, so later writes reuse it.
            if (!dir.file.exists()) fileOps.createDirectories(dir)
            val file = la_2.b(pathResolver, key)
            logger.log("Writing entry to file $file")
            val writer = mb_2.a(fileOps, file)
            cacheManager.writeEntry(CacheEntryWriter(writer), callback)
        }

        if (result.isSuccess) logger.log("Written cache entry for key - $key successfully.")
        result.exceptionOrNull()?.let { throwable ->
            logger.log("Failed writing cache entry for $key. ${throwable.message}")
        }
    } finally {
        // Unlocking in finally frees the key even if logging throws, so later writers for this key
        // never wait forever.
        lock.unlock(null)
    }
}
