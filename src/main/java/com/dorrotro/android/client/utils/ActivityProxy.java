package com.dorrotro.android.client.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import app.tasks.ActivityLifecycleEvent;

/**
 * Lets SDK code running off the main thread act in an Activity. A proxy is made for the caller's
 * Activity, or for the application context; in the latter case it starts a {@link WorkerActivity}
 * when it first needs one. {@link #executeInActivity} runs a command on the Activity's UI thread
 * and blocks until the command (or the UI it opened) hands back a value through
 * {@link #onResult}.
 */
public class ActivityProxy {

    /** A piece of work that needs an Activity. It must end by calling {@link #onResult}. */
    public interface IActivityCommand {
        void executeInActivity(Activity activity);
    }

    /** Told when the proxy's Activity goes away. */
    public interface ActivityLifeCycleListener {
        void onActivityDestroy(ActivityLifecycleEvent activity);
    }

    /** Intent extra and saved-state key carrying the id of the proxy an Activity belongs to. */
    public static final String PROXY_ID = "ACTIVITY_PROXY_ID";

    /** How long to wait for a started worker Activity to come up. */
    private static final long WORKER_START_TIMEOUT_MS = 5000;

    private static final Map<Integer, ActivityProxy> proxies = new HashMap<>();
    private static int nextId = 1;

    private final int id;
    private final Context appContext;
    private final boolean startsWorker;
    private final Object lock = new Object();
    private final Semaphore activitySignal = new Semaphore(0);
    private final Semaphore resultSignal = new Semaphore(0);
    private volatile Activity activity;
    private boolean workerStarted;
    private Object result;
    private ActivityLifeCycleListener listener;

    private ActivityProxy(Context context, Activity activity, boolean startsWorker) {
        this.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.activity = activity;
        this.startsWorker = startsWorker;
        synchronized (proxies) {
            this.id = nextId++;
            proxies.put(id, this);
        }
    }

    /** A proxy acting in the given Activity. */
    public static ActivityProxy createFromActivity(Activity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("activity is null");
        }
        return new ActivityProxy(activity, activity, false);
    }

    /**
     * A proxy without an Activity. With startsWorker it starts a {@link WorkerActivity} when a
     * command needs one; without it, it only offers the application context.
     */
    public static ActivityProxy createFromAppContext(Context context, boolean startsWorker) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        return new ActivityProxy(context, null, startsWorker);
    }

    /** The proxy acting in this Activity, made for it if there is none yet. */
    public static ActivityProxy find(Activity activity) {
        synchronized (proxies) {
            for (ActivityProxy proxy : proxies.values()) {
                if (proxy.activity == activity) {
                    return proxy;
                }
            }
        }
        return createFromActivity(activity);
    }

    /**
     * Called from an Activity's onCreate: binds it to the proxy named by its saved state or its
     * intent (the proxy that started it), or to a new proxy when neither names one.
     */
    public static ActivityProxy onActivityCreate(Activity activity, Bundle savedInstanceState) {
        int proxyId = savedInstanceState != null ? savedInstanceState.getInt(PROXY_ID, 0) : 0;
        if (proxyId == 0 && activity.getIntent() != null) {
            proxyId = activity.getIntent().getIntExtra(PROXY_ID, 0);
        }
        ActivityProxy proxy;
        synchronized (proxies) {
            proxy = proxies.get(proxyId);
        }
        if (proxy == null) {
            return createFromActivity(activity);
        }
        proxy.activity = activity;
        proxy.activitySignal.release();
        return proxy;
    }

    /** Keeps the binding across the Activity being recreated. */
    public void onActivitySaveSate(Bundle outState) {
        if (outState != null) {
            outState.putInt(PROXY_ID, id);
        }
    }

    /**
     * Called from the Activity's onDestroy: unbinds it, tells the listener, and releases a command
     * still waiting for its result (which then gets null).
     */
    public void onActivityDestroy(Activity destroyed) {
        if (activity != destroyed) {
            return;
        }
        activity = null;
        synchronized (this) {
            workerStarted = false;
        }
        if (listener != null && destroyed instanceof ActivityLifecycleEvent) {
            listener.onActivityDestroy((ActivityLifecycleEvent) destroyed);
        }
        if (destroyed.isFinishing()) {
            onResult(null);
            if (!startsWorker) {
                // A proxy made for this Activity has nothing left to act in.
                synchronized (proxies) {
                    proxies.remove(id);
                }
            }
        }
    }

    public void setListener(ActivityLifeCycleListener listener) {
        this.listener = listener;
    }

    public Context getApplicationContext() {
        return appContext;
    }

    /** Whether commands can run: there is an Activity, or one can be started. */
    public boolean hasActivity() {
        return activity != null || startsWorker;
    }

    /** The intent of the proxy's Activity, or null without one. */
    public Intent getIntent() {
        Activity current = activity;
        return current != null ? current.getIntent() : null;
    }

    /** Hands the result of the running command back to the thread waiting in executeInActivity. */
    public void onResult(Object value) {
        result = value;
        resultSignal.release();
    }

    /**
     * Runs the command on the Activity's UI thread and returns what it hands to
     * {@link #onResult}. On the main thread the command runs at once, and must answer at once.
     */
    public Object executeInActivity(final IActivityCommand command) {
        synchronized (lock) {
            final Activity target = requireActivity();
            resultSignal.drainPermits();
            result = null;
            if (Looper.myLooper() == Looper.getMainLooper()) {
                command.executeInActivity(target);
                if (!resultSignal.tryAcquire()) {
                    throw new IllegalStateException("Command did not answer on the main thread");
                }
                return result;
            }
            target.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    command.executeInActivity(target);
                }
            });
            try {
                resultSignal.acquire();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IllegalStateException("Interrupted while waiting for the Activity", e);
            }
            return result;
        }
    }

    /** The Activity commands run in, started first when this proxy owns a worker Activity. */
    public Activity getWorkerActivity() {
        return (Activity) executeInActivity(new FinishActivityCommand(this, 1));
    }

    /** An explicit intent for the given Activity class. */
    public Intent createIntent(Class<?> activityClass) {
        return (Intent) executeInActivity(new StartActivityCommand(this, activityClass, 1));
    }

    /** Points the intent at the given Activity class of this application. */
    public void setIntentClass(Intent intent, Class<?> activityClass) {
        intent.setClass(appContext, activityClass);
    }

    /**
     * Starts the Activity with the given input (read there through {@link ActivityInOutParams})
     * and blocks until it sets its result.
     */
    public Object startActivityForResult(Intent intent, Object data) {
        ActivityInOutParams params = ActivityInOutParams.publish(data, intent);
        executeInActivity(new StartActivityCommand(this, intent, 0));
        return params.waitForResult();
    }

    /** Releases the proxy, finishing the worker Activity if it started one. */
    public void finish() {
        boolean ownWorker;
        synchronized (this) {
            ownWorker = startsWorker && activity != null;
        }
        if (ownWorker) {
            executeInActivity(new FinishActivityCommand(this, 0));
        }
        synchronized (proxies) {
            proxies.remove(id);
        }
    }

    private Activity requireActivity() {
        Activity current = activity;
        if (current != null) {
            return current;
        }
        if (!startsWorker) {
            throw new IllegalStateException("No Activity to run in");
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("A worker Activity cannot be awaited on the main thread");
        }
        synchronized (this) {
            if (!workerStarted) {
                workerStarted = true;
                activitySignal.drainPermits();
                Intent intent = new Intent(appContext, WorkerActivity.class);
                intent.putExtra(PROXY_ID, id);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                appContext.startActivity(intent);
            }
        }
        try {
            if (!activitySignal.tryAcquire(WORKER_START_TIMEOUT_MS, TimeUnit.MILLISECONDS)) {
                throw new IllegalStateException("The worker Activity did not start");
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException("Interrupted while starting the worker Activity", e);
        }
        current = activity;
        if (current == null) {
            throw new IllegalStateException("The worker Activity went away");
        }
        return current;
    }
}
