/*
 * Both branches only cast the listener to PlaybackObserver and call getClass. The format arguments
 * are never used.
 */
package app.playback;

import callback.FormatState;

import androidx.media3.common.util.ListenerSet.Event;

public final class NoOpActionH implements Event {
    public final int kind;

    /**
     * Only the kind is kept from the four arguments.
     */
    public NoOpActionH(MediaHost firstState, androidx.media3.common.Format firstFormat, FormatState firstBacking, int i) {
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
