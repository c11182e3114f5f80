/*
 * For every kind, invoke only checks that the listener is a non-null PlaybackObserver and
 * otherwise does nothing.
 */
package app.playback;

import source.LoadData;
import source.LoadInfo;
import androidx.media3.common.util.ListenerSet.Event;

public final class NoOpActionB implements Event {
    public final int kind;

    /**
     * The host, load info and load data are not stored. Only the kind is kept.
     */
    public NoOpActionB(MediaHost firstState, LoadInfo secondState, LoadData thirdState, int i) {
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
            default:
                ((PlaybackObserver) resume).getClass();
                break;
        }
    }
}
