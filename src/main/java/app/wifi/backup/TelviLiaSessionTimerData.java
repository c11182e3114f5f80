/*
 * Immutable value for a session timer holding remaining hours, remaining minutes and a progress
 * value. Equality, hashing and text are all built from these three fields.
 */
package app.wifi.backup;

/**
 * TelviLia timer data class
 */
public final class TelviLiaSessionTimerData {
    public final long remainingHrs;

    public final long remainingMins;

    public final int progressVal;

    public TelviLiaSessionTimerData(long remainingHrs, long remainingMins, int progressVal) {
        this.remainingHrs = remainingHrs;
        this.remainingMins = remainingMins;
        this.progressVal = progressVal;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof TelviLiaSessionTimerData))
            return false;
        TelviLiaSessionTimerData telviLiaSessionTimerData = (TelviLiaSessionTimerData) o;
        // Fields are compared in declaration order, and the check stops at the first one that
        // differs.
        if (this.remainingHrs != telviLiaSessionTimerData.remainingHrs)
            return false;
        if (this.remainingMins != telviLiaSessionTimerData.remainingMins)
            return false;
        return this.progressVal == telviLiaSessionTimerData.progressVal;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode folds the high and low 32 bits together, so values beyond int range still
        // affect the hash.
        int n = Long.hashCode(this.remainingHrs);
        int n2 = Long.hashCode(this.remainingMins);
        int n3 = Integer.hashCode(this.progressVal);
        // For example, hours 1, minutes 2 and progress 3 give (1*31 + 2)*31 + 3 = 1026.
        return (n * 31 + n2) * 31 + n3;
    }

    @Override
    public final String toString() {
        // With those example values this prints TelviLiaSessionTimerData(remainingHrs=1,
        // remainingMins=2, progressVal=3).
        return "TelviLiaSessionTimerData(remainingHrs=" + this.remainingHrs + ", remainingMins=" + this.remainingMins + ", progressVal=" + this.progressVal + ')';
    }
}
