/*
 * Contract for attaching a task request with initial permits, then querying or resetting its
 * state.
 */
package apiclient;

import app.connection.TaskRequest;

import java.util.Set;

public interface TaskControl {

    void attach(TaskRequest request, Set initialPermits);

    Set getPending();

    void setTag(String tag);

    int getCount();

    void reset();

    boolean isReady();
}
