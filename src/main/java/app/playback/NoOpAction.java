/*
 * Each kind, 0 through 4 and the default, does the same thing. It casts the listener to
 * PlaybackObserver and calls getClass, so the only possible effect is an exception for a null or
 * wrong-typed listener.
 */
package app.playback;

import androidx.media3.common.util.ListenerSet.Event;

public final class NoOpAction implements Event {
    public final int kind;

    /**
     * The host is discarded and only the kind is kept.
     */
    public NoOpAction(MediaHost firstState, int i) {
        this.kind = i;
    }

    @Override
    public final void invoke(Object resume) {
        switch (kind) {
            case 0:
                ((PlaybackObserver) resume).getClass();
                break;
            case 1:
                ((PlaybackObserver) resume).getClass();
                break;
            case 2:
                ((PlaybackObserver) resume).getClass();
                break;
            case 3:
                ((PlaybackObserver) resume).getClass();
                break;
            case 4:
                ((PlaybackObserver) resume).getClass();
                break;
            default:
                ((PlaybackObserver) resume).getClass();
                break;
        }
    }
}
