package media;

/** Where playback was at one moment: the item and period index and the positions in them. */
public final class PositionSnapshot {

    public final int mediaItemIndex;

    public final int periodIndex;

    public final long positionMs;

    public PositionSnapshot(int mediaItemIndex, int periodIndex, long positionMs) {
        this.mediaItemIndex = mediaItemIndex;
        this.periodIndex = periodIndex;
        this.positionMs = positionMs;
    }
}
