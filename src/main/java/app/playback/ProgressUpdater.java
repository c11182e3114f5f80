/*
 * Adds a FrameCounters snapshot's dropped and skipped counts to the PlaybackState totals. Kinds 0
 * to 2 only check the listener's type.
 */
package app.playback;

import callback.FrameCounters;

import androidx.media3.common.util.ListenerSet.Event;

public final class ProgressUpdater implements Event {
    public final int kind;

    public final FrameCounters source;

    /**
     * The counters are kept by reference and read when the event is invoked, not copied when it is
     * built.
     */
    public ProgressUpdater(MediaHost firstState, FrameCounters mediaLedger, int i) {
        this.kind = i;
        this.source = mediaLedger;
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
                FrameCounters mediaLedger = this.source;
                PlaybackState playbackState = (PlaybackState) resume;
                // For example, totals of 10 dropped and 4 skipped plus a snapshot of 3 and 1
                // become 13 and 5.
                playbackState.droppedTotal = playbackState.droppedTotal + mediaLedger.dropped;
                playbackState.skippedTotal += mediaLedger.skipped;
                break;
        }
    }
}
