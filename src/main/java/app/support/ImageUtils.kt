/*
 * Helpers for image loading with Coil: closing resources, spotting Android asset URIs, keeping one
 * request manager per ImageView, guessing MIME types from URL extensions, turning Coil dimensions
 * into pixel counts, and resolving a directory from a Context by reflection. The functions do not
 * depend on each other, and getMimeType chains the private string helpers in a fixed order. The
 * file-level suppression lets this code reach Coil internal declarations such as
 * ViewTargetRequestManager.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.support

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.MimeTypeMap
import android.widget.ImageView
import app.reflect.KeyProviderTL
import app.reflect.KeyProviderXn2
import app.reflect.PcgRandom
import app.reflect.ReflectionHelper2
import app.reflect.StringDecoder2
import coil.size.Scale
import coil.request.ViewTargetRequestManager
import coil.size.Dimension as xb_2
import com.pelvatix.homeapp.R
import java.io.Closeable
import java.io.File
import java.lang.reflect.InvocationTargetException
import okhttp3.Headers as u_2
import coil.size.Dimension.Pixels as a_2

object ImageUtils {

    val allowedConfigs =
        arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
    val hardwareConfig: Bitmap.Config = Bitmap.Config.HARDWARE

    /**
     * Runtime exceptions from close still propagate; only checked exceptions are swallowed.
     */
    fun closeQuietly(closeable: Closeable) {
        try {
            closeable.close()
        } catch (rethrown: RuntimeException) {
            throw rethrown
        } catch (ignored: Exception) {
        }
    }

    fun Uri.isAndroidAsset() = scheme == "file" && pathSegments.firstOrNull() == "android_asset"
    val emptyValues = u_2.headersOf()

    /**
     * Returns the manager cached in the view's tag. On first use it creates one, registers it as
     * an attach-state listener and stores it in the tag.
     */
    fun getRequestManager(view: ImageView): ViewTargetRequestManager {
        var manager = view.getTag(R.id.coil_request_manager) as? ViewTargetRequestManager
        if (manager == null) {
            // Checked again under the lock so only one manager is attached to the view.
            manager = synchronized(view) {
                (view.getTag(R.id.coil_request_manager) as? ViewTargetRequestManager)
                    ?: ViewTargetRequestManager(view).also {
                        view.addOnAttachStateChangeListener(it)
                        view.setTag(R.id.coil_request_manager, it)
                    }
            }
        }
        return manager
    }

    fun getMimeType(mimeTypeMap: MimeTypeMap, url: String?): String? {
        if (url.isNullOrBlank()) return null

        return mimeTypeMap.getMimeTypeFromExtension(
            url.removeFragment()
                .removeQueryParams()
                .substringAfterLast('/')
                .extension()
        )
    }

    private fun String.removeFragment(): String {
        val fragmentIndex = indexOf('#').takeIf { it != -1 } ?: return this
        return substring(0, fragmentIndex)
    }

    private fun String.removeQueryParams(): String {
        val queryIndex = indexOf('?').takeIf { it != -1 } ?: return this
        return substring(0, queryIndex)
    }

    private fun String.extension(): String {
        return substringAfterLast('.', missingDelimiterValue = "").lowercase()
    }
    /**
     * Pixel dimensions pass through unchanged. Any other dimension maps by scale, with FILL giving
     * Int.MIN_VALUE and FIT giving Int.MAX_VALUE.
     */
    fun toPixels(dimension: xb_2, scale: Scale) = if (dimension is a_2) dimension.px else scale.toDimension()
    private fun Scale.toDimension(): Int {
        return when (this) {
            Scale.FILL -> Int.MIN_VALUE
            Scale.FIT -> Int.MAX_VALUE
        }
    }
    fun getDirectory(context: Context): File {
        // Class and method are looked up reflectively from encoded names.
        val method = Class.forName(
            ReflectionHelper2.decodeWithKey(
                "",
                (PcgRandom.lazyInt() xor 12800).toShort(),
                (PcgRandom.lazyInt() xor 3422).toShort()
            )
        ).getMethod(
            ReflectionHelper2.decodeWithSeed(
                "",
                (KeyProviderXn2.key() xor 9293).toShort()
            )
        )
        // Reflection wraps exceptions thrown by the target method, so the original cause is
        // rethrown in their place.
        val obj: Any? = try {
            method.isAccessible = true
            method.invoke(context)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // A null result fails with IllegalStateException. Otherwise the directory is created if
        // absent, and the File is returned whether or not mkdirs succeeded.
        val file = (obj as File?)
            ?: error(StringDecoder2.decodeIndexed("", (KeyProviderTL.key() xor 7641).toShort()))
        file.mkdirs()
        return file
    }
}
