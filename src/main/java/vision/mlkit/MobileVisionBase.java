/*
 * Base for detectors that share a reference-counted model resource. The constructor takes a
 * reference on the resource, passes the executor, NoOpCallable and the release token to the model
 * task, and attaches ModelPreloader.INSTANCE, which logs any failure. close runs its body once,
 * whether called directly or on the lifecycle's ON_DESTROY event: it cancels the token and submits
 * a SwitchRunnable on the resource's TaskQueue using the same executor.
 */
package vision.mlkit;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.exception.CancellationSource;
import app.exception.Completer;


import java.io.Closeable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import com.google.mlkit.common.sdkinternal.TaskQueue;

import app.metadata.SwitchRunnable;
import com.google.android.gms.common.internal.Preconditions;

public abstract class MobileVisionBase implements Closeable, LifecycleObserver {

    public static final app.adapter.DispatchAdapter LOG = new app.adapter.DispatchAdapter("MobileVisionBase", "");
    public final AtomicBoolean closed = new AtomicBoolean(false);
    public final com.google.mlkit.common.sdkinternal.e_2 modelTask;
    public final CancellationSource releaser;
    public final Executor executor;

    public MobileVisionBase(com.google.mlkit.common.sdkinternal.e_2 modelTask, Executor executor) {
        this.modelTask = modelTask;
        this.releaser = new CancellationSource(1);
        this.executor = executor;

        ((AtomicInteger) modelTask.refCount).incrementAndGet();
        modelTask.c(executor, NoOpCallable.INSTANCE, (CancellationSource) this.releaser.token).b(ModelPreloader.INSTANCE);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public synchronized void close() {
        // Close is idempotent.
        if (closed.getAndSet(true)) {
            return;
        }

        // Cancels the token handed to the model task in the constructor.
        releaser.cancel();

        app.util.ResourceBase resource = modelTask;
        Executor executor = this.executor;
        // Throws IllegalStateException if the reference count is already zero.
        Preconditions.checkState(((AtomicInteger) resource.refCount).get() > 0);
        Completer completer = new Completer();
        ((TaskQueue) resource.taskQueue).submit(
                new SwitchRunnable(resource, completer, 15), executor);
    }
}
