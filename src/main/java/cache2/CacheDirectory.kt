package cache2

import android.content.Context
import io.ktor.utils.io.internal.g_2
import java.io.File
import java.io.IOException
import java.util.concurrent.atomic.AtomicReference

object CacheDirectory {

    @JvmField
    val context: AtomicReference<Context?> = AtomicReference()

    @JvmStatic
    @Throws(IOException::class)
    fun createCacheConfig(): CacheConfig {
        val path = context.get()!!.cacheDir.absolutePath
        val config = CacheConfig()
        config.storage = g_2(path)
        File(path).canonicalFile
        return config
    }

}
