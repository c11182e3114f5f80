package input;

/** The state of a tracked point: its position, packed as a geometry.PointOffset value. */
public final class TrackedPointState {
    private final long position;

    public TrackedPointState(long position) {
        this.position = position;
    }

    public long getPosition() {
        return position;
    }
}
