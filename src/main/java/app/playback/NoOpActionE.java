/*
 * Every kind only checks that the listener is a non-null PlaybackObserver. The event has no other
 * effect.
 */
package app.playback;

import androidx.media3.common.util.ListenerSet.Event;

public final class NoOpActionE implements Event {

    public final int kind;

    /**
     * The kind comes from the first argument. The host and the deduplicate flag are not stored.
     */
    public NoOpActionE(int i, MediaHost firstState, boolean deduplicate) {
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
