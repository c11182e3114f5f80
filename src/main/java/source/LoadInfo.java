package source;

/** What is known about a load of media data when an event about it is reported. */
public final class LoadInfo {

    public final long bytesLoaded;

    public final long loadDurationMs;

    public LoadInfo(long bytesLoaded, long loadDurationMs) {
        this.bytesLoaded = bytesLoaded;
        this.loadDurationMs = loadDurationMs;
    }
}
