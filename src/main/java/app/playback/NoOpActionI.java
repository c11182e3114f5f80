/*
 * Each kind only casts the listener to PlaybackObserver and calls getClass. The exception passed
 * to the constructor is not kept or reported.
 */
package app.playback;

import androidx.media3.common.util.ListenerSet.Event;

public final class NoOpActionI implements Event {
    public final int kind;

    /**
     * The host and exception are discarded.
     */
    public NoOpActionI(MediaHost firstState, Exception exc, int i) {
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
            default:
                ((PlaybackObserver) resume).getClass();
                break;
        }
    }
}
