package input;

/** A point being tracked, with its latest state. */
public final class TrackedPoint {
    private final TrackedPointState state;

    public TrackedPoint(TrackedPointState state) {
        this.state = state;
    }

    public TrackedPointState getState() {
        return state;
    }
}
