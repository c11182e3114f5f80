/*
 * Acts as a listener event, where invoke only type-checks, and as a consumer of text samples.
 * accept serializes a TextSample's items and duration, writes the bytes to the payload writer's
 * output, then writes metadata with the computed time, the stored flags and the byte length.
 */
package app.playback;

import com.google.common.collect.m0_2;

import app.analytics.AnalyticsHelper;
import checks.LifecycleScopes;
import text.TextSample;
import text.TextSampleWriter;
import util.Consumer;
import util.DataBuffer;
import androidx.media3.common.util.ListenerSet.Event;

public final class SampleWriteTask implements Event, Consumer {
    public final int kind;

    public final Object payload;
    public final long timeUs;
    public final int flags;

    /**
     * accept casts the payload to TextSampleWriter, so only instances built with a writer can
     * consume samples.
     */
    public SampleWriteTask(int flags, int branch, long timeUs, Object payload) {
        this.kind = branch;
        this.payload = payload;
        this.timeUs = timeUs;
        this.flags = flags;
    }

    /**
     * Fixes the kind at 1 and stores the host as the payload, the offset as timeUs and the size as
     * flags.
     */
    public SampleWriteTask(int size, long offset, MediaHost extractor) {
        this.kind = 1;
        payload = extractor;
        timeUs = offset;
        flags = size;
    }

    @Override
    public final void invoke(Object resume) {
        switch (kind) {
            case 0:
                ((PlaybackObserver) resume).getClass();
                break;
            default:
                ((PlaybackObserver) resume).getClass();
                break;
        }
    }

    @Override
    public final void accept(Object obj) {
        TextSampleWriter writer = (TextSampleWriter) payload;
        int sampleFlags = flags;
        TextSample sample = (TextSample) obj;
        // The writer's config must be set before a sample is written, because its offsetUs decides
        // the output time.
        LifecycleScopes.checkNotNull(writer.config);
        m0_2 items = sample.items;
        writer.encoder.getClass();
        byte[] payloadBytes = AnalyticsHelper.serializeBundles(items, sample.duration);
        DataBuffer buffer = writer.buffer;
        buffer.getClass();
        // The shared buffer is refilled with the new bytes before writeData reads exactly that
        // many from it.
        buffer.reset(payloadBytes.length, payloadBytes);
        writer.output.writeData(payloadBytes.length, 0, buffer);
        long sampleTimeUs = sample.startTimeUs;
        long outputTimeUs = timeUs;
        // A start time of Long.MIN_VALUE + 1 keeps the stored timeUs unchanged. It requires
        // offsetUs to be Long.MAX_VALUE, or checkState fails.
        if (sampleTimeUs == -9223372036854775807L) {
            LifecycleScopes.checkState(writer.config.offsetUs == Long.MAX_VALUE);
        } else {
            long s = writer.config.offsetUs;
            // An offsetUs of Long.MAX_VALUE adds the start time to timeUs: 1,000,000 plus 200,000
            // gives 1,200,000. Any other offset replaces timeUs: an offset of 50,000 plus 200,000
            // gives 250,000.
            outputTimeUs = s == Long.MAX_VALUE ? outputTimeUs + sampleTimeUs : sampleTimeUs + s;
        }
        writer.output.writeMetadata(outputTimeUs, sampleFlags, payloadBytes.length, 0, null);
    }
}
