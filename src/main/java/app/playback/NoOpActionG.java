/*
 * Every kind only checks the listener's type with a cast and getClass. The event has no other
 * effect.
 */
package app.playback;

import androidx.media3.common.util.ListenerSet.Event;

public final class NoOpActionG implements Event {
    public final int kind;

    /**
     * The kind comes from the last int, i2. The host, flag and first int are not kept.
     */
    public NoOpActionG(MediaHost firstState, boolean seriesFilterEnabled, int i, int i2) {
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
            default:
                ((PlaybackObserver) resume).getClass();
                break;
        }
    }
}
