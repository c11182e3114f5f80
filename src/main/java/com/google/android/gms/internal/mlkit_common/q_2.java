package com.google.android.gms.internal.mlkit_common;

/**
 * The options of an ML Kit telemetry logger: the library it logs for, whether events go to the
 * event log, and the event type used there. Equal options share one logger.
 */
public final class q_2 {
    public final String libraryName;
    public final boolean enableFirelog;
    public final int firelogEventType;

    public q_2(String libraryName, boolean enableFirelog, int firelogEventType) {
        this.libraryName = libraryName;
        this.enableFirelog = enableFirelog;
        this.firelogEventType = firelogEventType;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof q_2)) {
            return false;
        }
        q_2 that = (q_2) other;
        return libraryName.equals(that.libraryName)
                && enableFirelog == that.enableFirelog
                && firelogEventType == that.firelogEventType;
    }

    @Override
    public int hashCode() {
        return ((libraryName.hashCode() ^ 1000003) * 1000003 ^ (enableFirelog ? 1231 : 1237)) * 1000003
                ^ firelogEventType;
    }

    @Override
    public String toString() {
        return "LoggingOptions{libraryName=" + libraryName + ", enableFirelog=" + enableFirelog
                + ", firelogEventType=" + firelogEventType + "}";
    }
}
