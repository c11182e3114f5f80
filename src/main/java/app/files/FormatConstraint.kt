/*
 * Re-encodes an image in one fixed Bitmap.CompressFormat by decoding the whole bitmap and writing
 * it back. deleteFile returns true once the file's detected format already equals that format.
 */
package app.files

import android.graphics.Bitmap
import app.graphics.ImageUtils
import java.io.File

class FormatConstraint(private val format: Bitmap.CompressFormat) : FileResolver {
  override fun resolveFile(imageFile: File): File {
    val bitmap = ImageUtils.decodeFullBitmap(imageFile)
    return ImageUtils.writeBitmap(imageFile, bitmap, format = format)
  }

  override fun deleteFile(imageFile: File): Boolean {
    return format == ImageUtils.detectFormat(imageFile)
  }
}
