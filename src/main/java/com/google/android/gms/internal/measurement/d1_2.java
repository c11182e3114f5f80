package com.google.android.gms.internal.measurement;

import android.os.RemoteException;
import android.util.Pair;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The measurement client: its event listeners, the measurement service when one is connected
 * (none is here, so {@link #h} stays null), and a worker thread for calls to that service.
 */
public final class d1_2 {
    /** The log tag. */
    public final String a = "FA";
    /** The registered listeners with their service-side proxies. */
    public final List<Pair<Object, z0_2>> e = new ArrayList<>();
    /** The connected measurement service, or null. */
    public Service h;

    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    /** Runs the task on the worker thread, after the tasks before it. */
    public void b(Runnable task) {
        worker.execute(task);
    }

    /** The calls the client makes to the measurement service. */
    public interface Service {
        void registerOnMeasurementEventListener(z0_2 listener) throws RemoteException;
    }
}
