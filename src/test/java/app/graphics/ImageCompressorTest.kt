/*
 * Writes a blank PNG of a chosen size into the app's files directory and runs it through both
 * re-encoding paths. Each result is read back by its header only. Native graphics mode makes the
 * PNG and JPEG encoders and decoders real, so the sizes and MIME types checked are actual ones.
 */
package app.graphics

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.files.ResizeConstraint
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A picked photo is re-encoded for upload: as JPEG by the compressor, scaled down by the resize rule. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageCompressorTest {

    private val context = RuntimeEnvironment.getApplication()

    private fun picked(width: Int, height: Int) = File(context.filesDir, "picked.png").also { file ->
        file.outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun bounds(file: File) = BitmapFactory.Options().apply {
        // Bounds-only decoding fills outWidth, outHeight and outMimeType without allocating the
        // bitmap.
        inJustDecodeBounds = true
        BitmapFactory.decodeFile(file.absolutePath, this)
    }

    @Test
    fun compressorWritesAJpegCopyAndLeavesNoTemporaryFile() {
        val out = ImageCompressor(10).compress(context, Uri.fromFile(picked(40, 30)))
        assertEquals("jpg", out.extension)
        assertEquals(listOf(40, 30, "image/jpeg"), bounds(out).run { listOf(outWidth, outHeight, outMimeType) })
        // Any cache file whose name starts with compressor_ and has no extension fails the test;
        // the written JPEG carries the jpg extension and is not counted.
        assertFalse(context.cacheDir.listFiles()!!.any { it.name.startsWith("compressor_") && it.extension.isEmpty() })
    }

    @Test
    fun resizeHalvesAPhotoUntilItIsNoLargerThanNeeded() {
        // Halving 1224 by 1632 once gives 612 by 816, exactly the limit, so exactly one halving is
        // expected.
        val out = ResizeConstraint(612, 816, Bitmap.CompressFormat.JPEG, 80).resolveFile(picked(1224, 1632))
        assertEquals(612 to 816, bounds(out).run { outWidth to outHeight })
    }
}
