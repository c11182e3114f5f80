/*
 * Both branches only cast the listener to PlaybackObserver and call getClass. No state is read or
 * written.
 */
package app.playback;

import androidx.media3.common.util.ListenerSet.Event;

public final class NoOpActionF implements Event {
    public final int kind;

    /**
     * The host and config string are discarded.
     */
    public NoOpActionF(MediaHost firstState, String watchHistoryConfigValue, int i) {
        this.kind = i;
    }

    @Override
    public final void invoke(Object resume) {
        switch (kind) {
            case 0:
                ((PlaybackObserver) resume).getClass();
                break;
            default:
                ((PlaybackObserver) resume).getClass();
                break;
        }
    }
}
