package app.playback;

import source.SourceListener;

import media.PlayerListener;

/**
 * Combines player, source and session callbacks so that one object can receive all three.
 */
public interface PlaybackSink extends PlayerListener, SourceListener, session.SessionListener {
}
