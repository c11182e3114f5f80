/*
 * Immutable record of one process exit: pid, process name, reason code, importance, the pss and
 * rss memory figures, timestamp, an optional trace file path and an optional build-ID mapping
 * entry. equals, hashCode and toString cover all nine fields. The two optional fields may be null,
 * and hashCode uses the entry's items list rather than the entry itself.
 */
package app.phase;

public final class ExitInfo extends ExitInfoBase {
    public final long timestamp;
    public final int importance;
    public final long pss;
    public final String processName;
    public final long rss;
    public final int reasonCode;
    public final BuildIdMappingEntry buildIdMappingForArch;
    public final int pid;
    public final String traceFile;

    /**
     * processName must be non-null, since equals and hashCode call methods on it; traceFile and
     * buildIdMappingForArch may be null.
     */
    public ExitInfo(int pid, String processName, int reasonCode, int importance, long pss, long rss, long timestamp, String traceFile, BuildIdMappingEntry buildIdMappingForArch) {
        this.pid = pid;
        this.processName = processName;
        this.reasonCode = reasonCode;
        this.importance = importance;
        this.pss = pss;
        this.rss = rss;
        this.timestamp = timestamp;
        this.traceFile = traceFile;
        this.buildIdMappingForArch = buildIdMappingForArch;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ExitInfoBase)) {
            return false;
        }
        ExitInfoBase exitInfoBase = (ExitInfoBase) obj;
        // Cheap checks run first: pid, then the name and the numeric fields, before the optional
        // trace file and mapping entry.
        if (this.pid == ((ExitInfo) exitInfoBase).pid) {
            ExitInfo other = (ExitInfo) exitInfoBase;
            if (this.processName.equals(other.processName) && this.reasonCode == other.reasonCode && this.importance == other.importance && this.pss == other.pss && this.rss == other.rss && this.timestamp == other.timestamp) {
                String thisTraceFile = this.traceFile;
                String otherTraceFile = other.traceFile;
                // Two null trace files count as equal; a null against a non-null one does not.
                if (thisTraceFile == null) {
                    if (otherTraceFile != null) {
                        return false;
                    }
                } else if (!thisTraceFile.equals(otherTraceFile)) {
                    return false;
                }
                BuildIdMappingEntry buildIdMappingEntry = this.buildIdMappingForArch;
                BuildIdMappingEntry buildIdMappingEntry2 = other.buildIdMappingForArch;
                if (buildIdMappingEntry == null) {
                    if (buildIdMappingEntry2 != null) {
                        return false;
                    }
                } else if (!buildIdMappingEntry.items.equals(buildIdMappingEntry2)) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = (((((((this.pid ^ 1000003) * 1000003) ^ this.processName.hashCode()) * 1000003) ^ this.reasonCode) * 1000003) ^ this.importance) * 1000003;
        long pss = this.pss;
        long rss = this.rss;
        long timestamp = this.timestamp;
        // Each long is folded into an int by XORing its high and low 32-bit halves, as
        // Long.hashCode does; for example pss 0x100000002 has high half 1 and low half 2, giving
        // 3.
        int hashCode2 = (((((((hashCode ^ ((int) (pss ^ (pss >>> 32)))) * 1000003) ^ ((int) (rss ^ (rss >>> 32)))) * 1000003) ^ ((int) ((timestamp >>> 32) ^ timestamp))) * 1000003) ^ (this.traceFile == null ? 0 : this.traceFile.hashCode())) * 1000003;
        BuildIdMappingEntry buildIdMappingEntry = this.buildIdMappingForArch;
        // A null mapping entry contributes 0 at this last step.
        return hashCode2 ^ (buildIdMappingEntry != null ? buildIdMappingEntry.items.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ApplicationExitInfo{pid=" + this.pid + ", processName=" + this.processName + ", reasonCode=" + this.reasonCode + ", importance=" + this.importance + ", pss=" + this.pss + ", rss=" + this.rss + ", timestamp=" + this.timestamp + ", traceFile=" + this.traceFile + ", buildIdMappingForArch=" + this.buildIdMappingForArch + "}";
    }
}
