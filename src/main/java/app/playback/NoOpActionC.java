/*
 * Both branches only cast the listener to PlaybackObserver and call getClass. The event changes no
 * state.
 */
package app.playback;

import app.analytics.AnalyticsHelper;
import androidx.media3.common.util.ListenerSet.Event;

public final class NoOpActionC implements Event {
    public final int kind;

    /**
     * The host and analytics helper are discarded.
     */
    public NoOpActionC(MediaHost firstState, AnalyticsHelper sideChannel, int i) {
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
