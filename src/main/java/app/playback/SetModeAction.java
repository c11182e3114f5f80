/*
 * Stores the event's kind as the PlaybackState mode, and sets a sticky flag when the kind is 1.
 */
package app.playback;

import media.PositionSnapshot;
import androidx.media3.common.util.ListenerSet.Event;

public final class SetModeAction implements Event {
    public final int kind;

    public SetModeAction(int i, PositionSnapshot drainedEvents, PositionSnapshot drainedWrites, MediaHost firstState) {
        this.kind = i;
    }

    @Override
    public final void invoke(Object resume) {
        // The listener must be a PlaybackObserver and, in fact, a PlaybackState. Otherwise a cast
        // throws.
        PlaybackObserver observer = (PlaybackObserver) resume;
        observer.getClass();
        PlaybackState playbackState = (PlaybackState) observer;
        int i = this.kind;
        // This method sets modeFlag but never clears it, so later kinds leave it as it is.
        if (i == 1) {
            playbackState.modeFlag = true;
        }
        playbackState.mode = i;
    }
}
