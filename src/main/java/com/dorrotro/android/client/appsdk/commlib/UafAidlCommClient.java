/*
 * Finds the packages that expose the UAF client service and sends requests to them.
 * getServiceModuleList returns each such package once, leaving out this app. sendRequest binds to
 * one package, hands the request intent to IUAFOperation.process and waits for the answer. It then
 * unbinds and reports the parsed result through the response callback before it returns.
 */
package com.dorrotro.android.client.appsdk.commlib;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.IBinder;
import android.os.RemoteException;

import com.dorrotro.android.client.appsdk.uaf.UafIntentParser;
import com.dorrotro.android.client.commlib.ICommunicationClient;
import com.dorrotro.android.client.commlib.ICommunicationClientResponse;
import com.dorrotro.android.client.utils.AppSDKConfig;
import com.dorrotro.android.client.utils.Logger;
import com.dorrotro.android.uaf.AppFinder;

import org.fidoalliance.aidl.IUAFOperation;
import org.fidoalliance.aidl.IUAFResponseListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * Reaches the UAF clients of other apps through their bound (AIDL) service: lists the packages
 * that offer one and sends each request (a UAF request intent) to the service of one package.
 */
public class UafAidlCommClient implements ICommunicationClient {
    private static final String TAG = "UafAidlCommClient";
    /**
     * Applies to each of the two waits, connection then answer, so one sendRequest can block for
     * about 60 seconds.
     */
    private static final long TIMEOUT_SECONDS = 30;

    public final Context context;

    public UafAidlCommClient(Context context) {
        this.context = context;
    }

    @Override
    public String[] getServiceModuleList(String type) {
        AppFinder finder = new AppFinder(context, AppFinder.MIME_TYPE_CLIENT);
        List<ResolveInfo> serviceApps = finder.getServiceApps();
        if (AppSDKConfig.getInstance(context).get(AppSDKConfig.Key.usePreloadedOnly).getAsBoolean()) {
            finder.removeUserApps(serviceApps);
        }
        List<String> modules = new ArrayList<>();
        for (ResolveInfo info : serviceApps) {
            String packageName = info.serviceInfo.applicationInfo.packageName;
            // A package that resolves more than once is listed only once.
            if (!packageName.equals(context.getPackageName()) && !modules.contains(packageName)) {
                modules.add(packageName);
            }
        }
        return modules.toArray(new String[0]);
    }

    @Override
    public long sendRequest(String module, String message, Object data, ICommunicationClientResponse response) {
        // It starts with zero permits, so tryAcquire blocks until onServiceConnected releases one.
        // The one-slot array carries the binder out of the callback.
        final Semaphore connected = new Semaphore(0);
        final IBinder[] binder = new IBinder[1];
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                binder[0] = service;
                connected.release();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                binder[0] = null;
            }
        };

        Intent serviceIntent = new Intent(AppFinder.SERVICE_ACTION);
        serviceIntent.setPackage(module);
        Intent result = null;
        boolean bound = false;
        try {
            // Connection callbacks arrive on the main thread, so a call from the main thread only
            // returns after the timeout, without a binder.
            bound = context.bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE);
            if (bound && connected.tryAcquire(TIMEOUT_SECONDS, TimeUnit.SECONDS) && binder[0] != null) {
                final Intent[] answer = new Intent[1];
                final Semaphore answered = new Semaphore(0);
                // data must be the request Intent. Any other type throws ClassCastException, which
                // is not caught here, though the finally block still unbinds.
                IUAFOperation.Stub.asInterface(binder[0]).process((Intent) data, new IUAFResponseListener.Stub() {
                    @Override
                    public void onResult(Intent uafResponse) {
                        answer[0] = uafResponse;
                        answered.release();
                    }
                });
                // On a timeout, result stays null, and parseUafResponseIntent turns that into
                // FAILURE.
                if (answered.tryAcquire(TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
                    result = answer[0];
                }
            } else {
                Logger.w(TAG, "No UAF client service reached in " + module);
            }
        } catch (RemoteException | SecurityException e) {
            Logger.e(TAG, "UAF client service of " + module + " failed", e);
        } catch (InterruptedException e) {
            // Keeps the interrupt flag set; result stays null, so the caller still gets a FAILURE
            // response.
            Thread.currentThread().interrupt();
        } finally {
            if (bound) {
                context.unbindService(connection);
            }
        }

        // Every caught failure also reaches this line, so the callback gets a FAILURE result and
        // is still called. The returned request id is fixed at 0.
        response.onResponse(null, UafIntentParser.parseUafResponseIntent(result));
        return 0;
    }

    @Override
    public void postRequest(String module, String message, Object data) {
    }

    @Override
    public void waitForResponse(long requestId) {
    }

    @Override
    public void removeRequest(long requestId) {
    }
}
