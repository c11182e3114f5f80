package storage

import app.context.AppContextHolder
import java.io.File
import okio.Path
import okio.Path.Companion.toOkioPath

/** Where the HTTP response cache keeps its files. */
object EntryPointResolver {
    /** The cache folder ("api_cache_crsp" under the app's cache directory), created when missing. */
    @JvmStatic
    fun cacheRoot(): Path {
        val dir = File(AppContextHolder.context.cacheDir, "api_cache_crsp")
        dir.mkdirs()
        return dir.toOkioPath()
    }
}
