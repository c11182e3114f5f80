package app.net;

/** A call that can be cancelled. */
public interface LockSharedState {

    void cancel();
}
