/*
 * Ties a handler-posted runnable to a lifecycle: on ON_DESTROY it removes pending posts of that
 * runnable and detaches itself, so those posts never run after destruction. All other events are
 * ignored.
 */
package app.viewpager;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.tasks.TaskRunnable;

public final class HandlerCleanupObserver implements LifecycleEventObserver {
    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            this.handler.removeCallbacks(this.callback);
            owner.getLifecycle().removeObserver(this);
        }
    }
    public final Handler handler;

    public final Runnable callback;

    public HandlerCleanupObserver(Handler handler, TaskRunnable callback) {
        super();
        this.handler = handler;
        this.callback = callback;
    }
}
