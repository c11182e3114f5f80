package app.graphics

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.FileOutputStream

/** Decoding, scaling and re-encoding of image files, used by the file size constraints. */
object ImageUtils {

    /** The format an image file is written in, from its extension (JPEG when unknown). */
    fun detectFormat(imageFile: File): Bitmap.CompressFormat =
        when (imageFile.extension.lowercase()) {
            "png" -> Bitmap.CompressFormat.PNG
            "webp" -> @Suppress("DEPRECATION") Bitmap.CompressFormat.WEBP
            else -> Bitmap.CompressFormat.JPEG
        }

    private fun extensionOf(format: Bitmap.CompressFormat): String =
        when (format) {
            Bitmap.CompressFormat.PNG -> "png"
            Bitmap.CompressFormat.JPEG -> "jpg"
            else -> "webp"
        }

    /** The largest power of two that keeps the image at least [reqWidth] x [reqHeight]. */
    fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1
        if (height > reqHeight || width > reqWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

    /** Options that decode [imageFile] scaled down towards [reqWidth] x [reqHeight]. */
    fun decodeOptions(imageFile: File, reqWidth: Int, reqHeight: Int): BitmapFactory.Options {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(imageFile.absolutePath, options)
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)
        options.inJustDecodeBounds = false
        return options
    }

    /** Decodes [imageFile] with [options], turned upright as its EXIF orientation says. */
    fun decodeBitmap(imageFile: File, options: BitmapFactory.Options?): Bitmap {
        val bitmap = BitmapFactory.decodeFile(imageFile.absolutePath, options)
            ?: throw IllegalArgumentException("Cannot decode image file: ${imageFile.absolutePath}")
        return rotateUpright(imageFile, bitmap)
    }

    /** Decodes the whole of [imageFile], turned upright. */
    fun decodeFullBitmap(imageFile: File): Bitmap = decodeBitmap(imageFile, null)

    private fun rotateUpright(imageFile: File, bitmap: Bitmap): Bitmap {
        val orientation = ExifInterface(imageFile.absolutePath)
            .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
        val degrees = when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> return bitmap
        }
        val matrix = Matrix()
        matrix.postRotate(degrees)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * Writes [bitmap] over [imageFile] in [format] at [quality]; when the format changes the
     * extension, the old file is deleted and the new one returned.
     */
    fun writeBitmap(
        imageFile: File,
        bitmap: Bitmap,
        format: Bitmap.CompressFormat = detectFormat(imageFile),
        quality: Int = 100,
    ): File {
        val result = if (format == detectFormat(imageFile)) {
            imageFile
        } else {
            File(imageFile.absolutePath.substringBeforeLast(".") + "." + extensionOf(format))
        }
        imageFile.delete()
        return compressBitmap(quality, format, bitmap, result)
    }

    /** Encodes [bitmap] into [destination] and returns it. */
    fun compressBitmap(quality: Int, format: Bitmap.CompressFormat, bitmap: Bitmap, destination: File): File {
        destination.parentFile?.mkdirs()
        FileOutputStream(destination.absolutePath).use { bitmap.compress(format, quality, it) }
        return destination
    }
}
