package app.playback;

import java.util.HashMap;

import media.PlaybackReport;

/** Playback figures gathered from the events of a player, per session where they belong to one. */
public class PlaybackState implements PlaybackObserver {

    public final SessionTracker sessionTracker;

    /** Played duration in microseconds by session key. */
    public final HashMap<String, Long> durationBySession = new HashMap<>();

    /** Loaded bytes by session key. */
    public final HashMap<String, Long> bytesBySession = new HashMap<>();

    public PlaybackReport pendingReport;

    public int droppedTotal;

    public int skippedTotal;

    public int loadType;

    public int mode;

    public boolean modeFlag;

    public PlaybackState(SessionTracker sessionTracker) {
        this.sessionTracker = sessionTracker;
    }
}
