/*
 * Contract for a sink of counted, typed reports with a deadline, status, reset and close.
 */
package events;

import state.Status;

public interface EventSink {
    void report(int count, String type);

    void close();

    void setDeadline(Long timestampMillis);

    Status getStatus();

    void reset();
}
