package app.graphics

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import java.io.File

/** Re-encodes picked images as JPEG files at [quality] (0-100), for upload. */
class ImageCompressor(val quality: Int) {

    /**
     * Copies the image [uri] names into the app's cache, turns it upright and writes it again as
     * JPEG at [quality]; returns the written file.
     */
    fun compress(context: Context, uri: Uri?): File {
        requireNotNull(uri) { "No image to compress" }
        val source = File(context.cacheDir, "compressor_" + System.currentTimeMillis())
        context.contentResolver.openInputStream(uri).use { input ->
            requireNotNull(input) { "Cannot read image: $uri" }
            source.outputStream().use { input.copyTo(it) }
        }
        val bitmap = ImageUtils.decodeFullBitmap(source)
        return ImageUtils.writeBitmap(File(source.absolutePath + ".jpg"), bitmap, Bitmap.CompressFormat.JPEG, quality)
            .also { source.delete() }
    }
}
