package app.load

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import java.io.InputStream

/** Reads a value (such as the orientation) from the header of an image. */
interface HeaderParser {
    fun read(input: InputStream, pool: ArrayPool): Int
}
