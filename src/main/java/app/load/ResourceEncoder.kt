package app.load

import com.bumptech.glide.load.EncodeStrategy
import java.io.File

/** Writes a decoded resource to a cache file. */
interface ResourceEncoder {
    fun getEncodeStrategy(options: LoadOptions): EncodeStrategy

    /** Writes [data] to [file]; false when it could not be written. */
    fun encode(data: Any?, file: File, options: LoadOptions): Boolean
}
