/*
 * Decodes an image with options that ImageUtils derives from maxWidth and maxHeight, then
 * compresses it with the given format and quality.
 */
package app.files

import android.graphics.Bitmap
import app.graphics.ImageUtils
import java.io.File

class ResizeConstraint(
  private val maxWidth: Int,
  private val maxHeight: Int,
  private val format: Bitmap.CompressFormat,
  private val quality: Int
) : FileResolver {
  /**
   * Set by the first completed resolveFile and never cleared. After that, deleteFile returns true
   * for every file this instance sees, whatever its size.
   */
  private var compressed: Boolean = false

  override fun resolveFile(imageFile: File): File {
    val options = ImageUtils.decodeOptions(imageFile, maxWidth, maxHeight)
    val bitmap = ImageUtils.decodeBitmap(imageFile, options)
    val result = ImageUtils.compressBitmap(quality, format, bitmap, imageFile)
    compressed = true
    return result
  }

  override fun deleteFile(imageFile: File): Boolean {
    return compressed
  }
}
