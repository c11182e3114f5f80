/*
 * For kind 0, hands the stored report to the PlaybackState listener as its pending report. Other
 * kinds only check the listener's type.
 */
package app.playback;

import callback.PlayerReport;

import media.PlaybackReport;
import androidx.media3.common.util.ListenerSet.Event;

public final class SetTrackAction implements Event {
    public final int kind;

    public final PlaybackReport callback;

    public SetTrackAction(MediaHost firstState, PlayerReport dispatchSide, int i) {
        this.kind = i;
        this.callback = dispatchSide;
    }

    @Override
    public final void invoke(Object resume) {
        switch (kind) {
            case 0:
                ((PlaybackState) resume).pendingReport = callback;
                break;
            default:
                ((PlaybackObserver) resume).getClass();
                break;
        }
    }
}
