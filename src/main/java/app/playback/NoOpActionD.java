/*
 * All five branches only cast the listener to PlaybackObserver and call getClass, so invoking this
 * event changes nothing.
 */
package app.playback;

import androidx.media3.common.util.ListenerSet.Event;

public final class NoOpActionD implements Event {
    public final int kind;

    /**
     * The first int is not stored. The kind comes from the second int, i2.
     */
    public NoOpActionD(MediaHost firstState, int i, int i2) {
        this.kind = i2;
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
            default:
                ((PlaybackObserver) resume).getClass();
                break;
        }
    }
}
