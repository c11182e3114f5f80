package media;

/** A report of playback to be sent once it is complete. */
public class PlaybackReport {
}
