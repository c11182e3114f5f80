package app.exception;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * The completion side of a task: {@link #task} completes when a result or a failure is set.
 * {@link #fail} fails it unless it has completed already (as when a service connection dies
 * with calls still pending).
 */
public class Completer<T> extends TaskCompletionSource<T> {
    public final Task<T> task = getTask();

    /** Fails {@link #task} with {@code e}; false when it had completed already. */
    public final boolean fail(Exception e) {
        return trySetException(e);
    }
}
