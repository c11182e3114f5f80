package app.diskcache

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.Resource
import java.io.File

/** Files cached under keys, told when a cached resource is dropped. */
interface FileCache {
    /** The file cached under [key]; null when there is none. */
    fun getCacheFile(key: Key): File?

    fun onResourceRemoved(key: Key, resource: Resource<*>)
}
