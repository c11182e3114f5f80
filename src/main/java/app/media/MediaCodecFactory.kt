/*
 * Gathers unrelated helpers behind three interfaces. As a CodecAdapterFactory it creates a
 * MediaCodec by name, configures and starts it under trace sections and wraps it in a
 * SynchronousCodecAdapter. As a FileOpener it opens and closes ParcelFileDescriptors for files. As
 * a VersionPolicy it compares local and remote versions into a selection. The companion adds
 * static helpers for a triangle area, a 2x2 determinant and the URIs an Intent carries.
 */
package app.media

import android.content.Context
import android.content.Intent
import android.media.MediaCodec
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.os.Trace
import app.dispatch.CodecAdapter
import app.dispatch.CodecAdapterFactory
import app.dispatch.CodecConfiguration
import app.dispatch.SynchronousCodecAdapter
import app.drawable.FileOpener
import modules.VersionPolicy
import modules.VersionProvider
import results.ErrorHolder
import java.io.File
import java.io.IOException

class MediaCodecFactory(var kind: Int) : CodecAdapterFactory, FileOpener, VersionPolicy {

    constructor() : this(0)

    /**
     * The argument is ignored; this constructor always sets kind 29.
     */
    constructor(marker: Any?) : this(29)

    override fun getDataClass(): Class<ParcelFileDescriptor> = ParcelFileDescriptor::class.java

    /**
     * obj must be the ParcelFileDescriptor returned by open; any other type throws
     * ClassCastException.
     */
    override fun close(obj: Any) {
        val descriptor = obj as ParcelFileDescriptor
        descriptor.close()
    }

    override fun selectModule(context: Context, imageUrl: String, imageInfoResolver: VersionProvider): ErrorHolder {
        val errorHolder = ErrorHolder(1)
        val minRequired = imageInfoResolver.getLocalVersion(context, imageUrl)
        errorHolder.localVersion = minRequired

        val needsIdCheck = minRequired != 0
        // The flag passed for the remote lookup is true only when the local version is 0.
        val currentId = imageInfoResolver.getRemoteVersion(context, imageUrl, !needsIdCheck)
        errorHolder.remoteVersion = currentId

        // 0 when neither version is available, otherwise -1 if the remote one is older than the local one
        val result = if (minRequired == 0 && currentId == 0) 0 else if (currentId < minRequired) -1 else 1
        // Local 3 and remote 2 give -1; local 3 and remote 5 give 1; local 0 and remote 4 give 1;
        // equal nonzero versions also give 1.
        errorHolder.selection = result

        return errorHolder
    }

    /**
     * If creating, configuring or starting throws IOException or RuntimeException, any codec
     * already created is released before the exception is rethrown, so a failed setup does not
     * keep the codec. configure must precede start, as MediaCodec requires.
     */
    override fun createAdapter(configuration: CodecConfiguration): CodecAdapter {
        var codec: MediaCodec? = null
        try {
            codec = createCodec(configuration)
            Trace.beginSection("configureCodec")
            codec.configure(configuration.mediaFormat, configuration.surface, configuration.crypto, 0)
            Trace.endSection()

            Trace.beginSection("startCodec")
            codec.start()
            Trace.endSection()

            return SynchronousCodecAdapter(codec)
        } catch (e: IOException) {
            codec?.release()
            throw e
        } catch (e: RuntimeException) {
            codec?.release()
            throw e
        }
    }

    override fun open(imageUrl: File): Any {
        val fd = ParcelFileDescriptor.open(imageUrl, 268435456)
        return fd
    }

    override fun toString(): String = when (kind) {
        // Only kind 10 overrides the text; every other kind uses the default object description.
        10 -> "ReusedSlotId"
        else -> super.toString()
    }

    companion object {

        @JvmField
        var defaultInstance: MediaCodecFactory? = null

        @JvmStatic
        fun triangleArea(uris: FloatArray): Float {
            // Half of a fixed combination of the first six entries, made non-negative; fewer than
            // six entries throw ArrayIndexOutOfBoundsException. [0, 0, 1, 0, 0, 1] gives 0.5.
            val area = (
                uris[0] * uris[3] +
                uris[1] * uris[4] +
                uris[2] * uris[5] -
                uris[3] * uris[4] -
                uris[1] * uris[2] -
                uris[0] * uris[5]
            ) * 0.5f

            return if (area < 0f) -area else area
        }

        @JvmStatic
        fun createCodec(mediaLinkData: CodecConfiguration): MediaCodec {
            // The codec is created from the exact name in codecInfo, not by MIME type, inside a
            // trace section named after it.
            val codecName = mediaLinkData.codecInfo.name
            Trace.beginSection("createCodec:$codecName")
            val codec = MediaCodec.createByCodecName(codecName)
            Trace.endSection()
            return codec
        }

        @JvmStatic
        fun determinant(a: Float, b: Float, c: Float, d: Float): Float {
            return a * d - b * c
        }

        @JvmStatic
        fun extractUris(intent: Intent): List<Uri> {
            // A LinkedHashSet keeps first-seen order and drops duplicates, so a URI present both
            // as data and in the clip data appears once, data first.
            val uris = LinkedHashSet<Uri>()

            val data = intent.data
            if (data != null) {
                uris.add(data)
            }

            val clipData = intent.clipData
            // An Intent with neither data nor clip data yields an empty list.
            if (clipData == null && uris.isEmpty()) {
                return emptyList()
            }

            if (clipData != null) {
                val itemCount = clipData.itemCount
                for (i in 0 until itemCount) {
                    val item = clipData.getItemAt(i)
                    val uri = item.uri
                    // Clip items with no URI, such as text-only items, are skipped.
                    if (uri != null) {
                        uris.add(uri)
                    }
                }
            }

            return ArrayList(uris)
        }
    }
}
