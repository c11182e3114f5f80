/*
 * Combines the player, media source and DRM session listener interfaces into one type, without
 * adding members.
 */
package app.playback;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

public interface PlaybackSink extends Player.Listener, MediaSourceEventListener, DrmSessionEventListener {
}
