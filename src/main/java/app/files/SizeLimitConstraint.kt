/*
 * Lowers the quality by step on each call until the file is at most 512,000 bytes or maxAttempts
 * calls have run.
 */
package app.files

import app.graphics.ImageUtils
import java.io.File

class SizeLimitConstraint(
  private val step: Int,
  private val maxAttempts: Int
) : FileResolver {

  private var attempts = 0
  private val maxBytes = 512_000L
  private val minQuality = 10

  override fun resolveFile(imageFile: File): File {
    // Each call lowers the quality, with a floor of minQuality. With step 15, call 1 gives 85 and
    // call 6 gives 10. Call 7 computes -5, which is below 10, so it uses 10.
    attempts++
    val candidateQuality = (100 - attempts * step).takeIf { it >= minQuality }
    val quality = candidateQuality ?: minQuality
    val bitmap = ImageUtils.decodeFullBitmap(imageFile)
    return ImageUtils.writeBitmap(imageFile, bitmap, quality = quality)
  }

  override fun deleteFile(imageFile: File): Boolean {
    val isUnderMaxSize = imageFile.length() <= maxBytes
    return isUnderMaxSize || attempts >= maxAttempts
  }
}
