/*
 * Copies the load type from the load data passed at construction into the PlaybackState listener
 * when invoked.
 */
package app.playback;

import java.io.IOException;

import source.LoadData;
import source.LoadInfo;
import androidx.media3.common.util.ListenerSet.Event;

public final class SetPeriodAction implements Event {
    public final LoadData period;

    /**
     * Only the load data is kept. The host, load info, error and flag are discarded.
     */
    public SetPeriodAction(MediaHost firstState, LoadInfo secondState, LoadData thirdState, IOException error, boolean allowRemote) {
        this.period = thirdState;
    }

    @Override
    public final void invoke(Object resume) {
        PlaybackState playbackState = (PlaybackState) resume;
        playbackState.getClass();
        playbackState.loadType = this.period.type;
    }
}
