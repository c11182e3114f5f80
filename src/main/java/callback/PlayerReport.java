package callback;

import media.PlaybackReport;

/** A playback report made from the side of the player. */
public class PlayerReport extends PlaybackReport {
}
