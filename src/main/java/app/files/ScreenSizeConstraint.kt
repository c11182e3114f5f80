/*
 * Decodes an image with options ImageUtils derives from a fixed 360 by 640 target and writes it
 * back with writeBitmap's default settings.
 */
package app.files

import android.graphics.BitmapFactory
import app.graphics.ImageUtils
import java.io.File

class ScreenSizeConstraint : FileResolver {
  private val width = 360
  private val height = 640

  override fun resolveFile(imageFile: File): File {
    val options = ImageUtils.decodeOptions(imageFile, width, height)
    val bitmap = ImageUtils.decodeBitmap(imageFile, options)
    return ImageUtils.writeBitmap(imageFile, bitmap)
  }

  override fun deleteFile(imageFile: File): Boolean {
    // inJustDecodeBounds makes decodeFile fill in only the image dimensions, without allocating
    // the pixels.
    val options = BitmapFactory.Options().also { it.inJustDecodeBounds = true }
    BitmapFactory.decodeFile(imageFile.absolutePath, options)
    val inSampleSize = ImageUtils.calculateInSampleSize(options, width, height)
    // A sample size of 1 or less counts as already small enough, so the file needs no further
    // resizing.
    return inSampleSize <= 1
  }
}
