package container;

import androidx.media3.common.util.ParsableByteArray;

/** A leaf box of an MP4 file: its payload, read from the start of the box. */
public final class SampleBox {
    public final ParsableByteArray data;

    public SampleBox(ParsableByteArray data) {
        this.data = data;
    }
}
