/*
 * Value key for one page of log events, made of a begin and end time, an event type and a page
 * number. Page size is not a field; it enters hashCode and toString as the constant 50.
 */
package telemetry;

import com.pelvatix.vz_crsp_sdk_lib.model.HALogEventType;

public final class LogPaginationRequest {
    public final long beginTime;
    public final long endTime;
    public final HALogEventType eventType;
    public final int pageNumber;

    public LogPaginationRequest(long beginTime, long endTime, HALogEventType eventType, int pageNumber) {
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.eventType = eventType;
        this.pageNumber = pageNumber;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LogPaginationRequest)) return false;

        LogPaginationRequest that = (LogPaginationRequest) other;

        // eventType is compared with ==, by reference, so null matches only null.
        return this.beginTime == that.beginTime &&
                this.endTime == that.endTime &&
                this.eventType == that.eventType &&
                this.pageNumber == that.pageNumber;
    }

    @Override
    public final int hashCode() {
        // Starts from beginTime's hash times 31; the following steps fold in endTime, eventType (0
        // when null), the constant 50 and pageNumber, with pageNumber's hash added last.
        int result = Long.hashCode(beginTime) * 31;
        result = android.support.v4.media.session.a_2.c(endTime, result, 31);
        // the page size is fixed at 50
        result = android.support.v4.media.session.a_2.b(50, (result + (eventType == null ? 0 : eventType.hashCode())) * 31, 31);
        return Integer.hashCode(pageNumber) + result;
    }

    @Override
    public final String toString() {
        return android.support.v4.media.session.a_2.o(new StringBuilder("HALogPaginationRequest(begin=").append(beginTime)
                .append(", end=").append(endTime).append(", eventType=").append(eventType)
                .append(", pageSize=50, pageNumber="), pageNumber, ")");
    }
}
