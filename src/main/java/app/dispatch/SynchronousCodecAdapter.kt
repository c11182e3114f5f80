/*
 * Wraps a MediaCodec in media3's adapter interface and runs it in synchronous mode: each buffer
 * request polls the codec with a zero timeout on the calling thread. A caller gets a buffer index,
 * fills or reads the buffer at that index, and then queues or releases it. Almost every call
 * passes straight through to the codec.
 */
package app.dispatch

import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Bundle
import android.os.Handler
import android.os.PersistableBundle
import android.view.Surface
import androidx.media3.decoder.CryptoInfo
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter
import java.nio.ByteBuffer

/** A [MediaCodecAdapter] that uses [codec] in its synchronous mode, on the caller's thread. */
class SynchronousCodecAdapter(private val codec: MediaCodec) : MediaCodecAdapter {

    /**
     * A timeout of 0 returns at once, and a negative index means no input buffer is free yet.
     */
    override fun dequeueInputBufferIndex(): Int = codec.dequeueInputBuffer(0)

    override fun dequeueOutputBufferIndex(bufferInfo: MediaCodec.BufferInfo): Int {
        var index: Int
        // INFO_OUTPUT_BUFFERS_CHANGED is skipped because buffers are fetched by index through
        // getOutputBuffer. Other info codes, such as INFO_OUTPUT_FORMAT_CHANGED, are returned to
        // the caller.
        do {
            index = codec.dequeueOutputBuffer(bufferInfo, 0)
        } while (index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED)
        return index
    }

    override fun getOutputFormat(): MediaFormat = codec.outputFormat

    override fun getInputBuffer(index: Int): ByteBuffer? = codec.getInputBuffer(index)

    override fun getOutputBuffer(index: Int): ByteBuffer? = codec.getOutputBuffer(index)

    override fun queueInputBuffer(index: Int, offset: Int, size: Int, presentationTimeUs: Long, flags: Int) {
        codec.queueInputBuffer(index, offset, size, presentationTimeUs, flags)
    }

    override fun queueSecureInputBuffer(index: Int, offset: Int, info: CryptoInfo, presentationTimeUs: Long, flags: Int) {
        // The media3 CryptoInfo is handed on in its platform form.
        codec.queueSecureInputBuffer(index, offset, info.frameworkCryptoInfo, presentationTimeUs, flags)
    }

    override fun releaseOutputBuffer(index: Int, render: Boolean) {
        codec.releaseOutputBuffer(index, render)
    }

    override fun releaseOutputBuffer(index: Int, renderTimeStampNs: Long) {
        codec.releaseOutputBuffer(index, renderTimeStampNs)
    }

    override fun flush() {
        codec.flush()
    }

    override fun release() {
        codec.release()
    }

    override fun setOnFrameRenderedListener(listener: MediaCodecAdapter.OnFrameRenderedListener, handler: Handler) {
        // The platform's codec argument is dropped, so the listener is told about this adapter,
        // the object it was registered on.
        codec.setOnFrameRenderedListener(
            { _, presentationTimeUs, nanoTime -> listener.onFrameRendered(this, presentationTimeUs, nanoTime) },
            handler,
        )
    }

    override fun setOutputSurface(surface: Surface) {
        codec.setOutputSurface(surface)
    }

    override fun setParameters(params: Bundle) {
        codec.setParameters(params)
    }

    override fun setVideoScalingMode(scalingMode: Int) {
        codec.setVideoScalingMode(scalingMode)
    }

    override fun needsReconfiguration(): Boolean = false

    override fun getMetrics(): PersistableBundle = codec.metrics
}
