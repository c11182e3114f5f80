/*
 * Adds one sample's byte count and duration to per-session running totals that live on the
 * PlaybackState listener. Kind 0 does nothing except check the listener's type.
 */
package app.playback;

import source.PeriodId;
import androidx.media3.common.util.ListenerSet.Event;

public final class AccumulateBytesAction implements Event {
    public final int kind;

    public final MediaHost owner;
    public final int bytes;
    public final long duration;

    /**
     * Only kind, owner, bytes and packetDuration are stored. The packetSize argument is not kept.
     */
    public AccumulateBytesAction(MediaHost firstState, int bytes, long packetSize, long packetDuration, int i) {
        this.kind = i;
        this.owner = firstState;
        this.bytes = bytes;
        this.duration = packetDuration;
    }

    @Override
    public final void invoke(Object resume) {
        switch (kind) {
            case 0:
                ((PlaybackObserver) resume).getClass();
                break;
            default:
                PlaybackState playbackState = (PlaybackState) resume;
                playbackState.getClass();
                MediaHost delegateTarget = this.owner;
                PeriodId mediaPeriodId = delegateTarget.periodId;
                // If the owner has no period id, no session key can be built, so the sample is not
                // counted anywhere.
                if (mediaPeriodId != null) {
                    // Adds this sample's duration and byte count to the totals of its session.
                    String key = playbackState.sessionTracker.keyFor(delegateTarget.timeline, mediaPeriodId);
                    // A session with no entry yet starts from 0. For example, durations 500 then
                    // 200 with bytes 1000 then 300 leave totals of 700 and 1300.
                    Long l = (Long) playbackState.durationBySession.get(key);
                    Long l2 = (Long) playbackState.bytesBySession.get(key);
                    playbackState.durationBySession.put(key, Long.valueOf((l == null ? 0L : l.longValue()) + this.duration));
                    playbackState.bytesBySession.put(key, Long.valueOf((l2 != null ? l2.longValue() : 0L) + this.bytes));
                    break;
                }
                break;
        }
    }
}
