/*
 * Re-encodes an image at quality 80. The compressed flag is shared by every file this instance
 * handles: deleteFile returns false until one resolveFile call finishes, then true for any file.
 */
package app.files

import app.graphics.ImageUtils
import java.io.File

class QualityConstraint : FileResolver {
  private val quality = 80
  private var compressed: Boolean = false

  override fun resolveFile(imageFile: File): File {
    val bitmap = ImageUtils.decodeFullBitmap(imageFile)
    val result = ImageUtils.writeBitmap(imageFile, bitmap, quality = quality)
    compressed = true
    return result
  }

  override fun deleteFile(imageFile: File): Boolean {
    return compressed
  }
}
