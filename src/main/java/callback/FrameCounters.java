package callback;

/** Counts of video frames a decoder dropped and skipped. */
public final class FrameCounters {

    public int dropped;

    public int skipped;
}
