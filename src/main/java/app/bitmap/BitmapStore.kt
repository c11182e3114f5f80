package app.bitmap

import android.graphics.Bitmap

/** Hands out bitmaps of a size and config and takes them back when they are no longer used. */
interface BitmapStore {
    fun getBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap

    fun putBitmap(bitmap: Bitmap)

    /** A bitmap whose pixels may hold old content. */
    fun getDirtyBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap

    fun clearMemory()

    /** Releases memory for the system's trim [level]. */
    fun onTrimMemory(level: Int)
}
