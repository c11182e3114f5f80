package com.google.android.gms.internal.measurement;

import android.os.RemoteException;
import android.util.Log;

/**
 * Work for the measurement client's worker thread. Kind 1 registers an event listener proxy
 * with the service, when one is connected.
 */
public final class o0_2 implements Runnable {
    private final d1_2 client;
    private final z0_2 proxy;
    private final int kind;

    public o0_2(d1_2 client, z0_2 proxy, int kind) {
        this.client = client;
        this.proxy = proxy;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1 && client.h != null) {
            try {
                client.h.registerOnMeasurementEventListener(proxy);
            } catch (RemoteException e) {
                Log.w(client.a, "Failed to register event listener.", e);
            }
        }
    }
}
