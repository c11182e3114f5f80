package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The crash reporting controller. Its work runs in order on one background thread. Reports are
 * not sent anywhere here.
 */
public final class j_2 {
    /** The background worker. */
    public final Worker e = new Worker();

    /** Runs tasks one after the other on one background thread. */
    public static final class Worker {
        private final ExecutorService executor = Executors.newSingleThreadExecutor();

        /** Runs the runnable after the tasks before it. */
        public Task<Void> B(Runnable runnable) {
            return Tasks.call(executor, () -> {
                runnable.run();
                return null;
            });
        }

        /** Starts the task that the callable gives, after the tasks before it; gives its outcome. */
        public <T> Task<T> C(Callable<Task<T>> callable) {
            return Tasks.call(executor, callable).continueWithTask(task -> task.getResult());
        }
    }
}
