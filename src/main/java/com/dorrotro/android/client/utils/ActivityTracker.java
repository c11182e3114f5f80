package com.dorrotro.android.client.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Keeps the live instance of each tracked activity by an id that outlives re-creation, so a
 * background task can finish "its" activity: an update for an activity that is being re-created
 * waits until the new instance registers.
 */
public final class ActivityTracker {

    /** A change to make on a tracked activity, on the main thread. */
    public interface Updater {
        void update(Activity activity);
    }

    /** Sets the activity's result and finishes it. */
    public static class SetResultUpdater implements Updater {
        public final int resultCode;
        public final Intent data;

        public SetResultUpdater(int resultCode, Intent data) {
            this.resultCode = resultCode;
            this.data = data;
        }

        @Override
        public void update(Activity activity) {
            activity.setResult(resultCode, data);
            activity.finish();
        }
    }

    private static final ActivityTracker INSTANCE = new ActivityTracker();

    private final AtomicInteger mNextId = new AtomicInteger(1);
    private final SparseArray<Activity> mActivities = new SparseArray<>();
    private final SparseArray<Updater> mPending = new SparseArray<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private ActivityTracker() {
    }

    public static ActivityTracker getActivityTracker() {
        return INSTANCE;
    }

    public int generateActivityId() {
        return mNextId.getAndIncrement();
    }

    /** Registers the (new) instance of activity {@code id} and runs an update that waited for it. */
    public void onCreateActivity(int id, Activity activity) {
        Updater pending;
        synchronized (this) {
            mActivities.put(id, activity);
            pending = mPending.get(id);
            mPending.remove(id);
        }
        if (pending != null) {
            runOnMain(pending, activity);
        }
    }

    public void onDestroyActivity(int id) {
        synchronized (this) {
            mActivities.remove(id);
        }
    }

    /** Runs {@code updater} on activity {@code id} now, or when its next instance registers. */
    public void updateActivity(final int id, final Updater updater) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    updateActivity(id, updater);
                }
            });
            return;
        }
        Activity activity;
        synchronized (this) {
            activity = mActivities.get(id);
            if (activity == null) {
                mPending.put(id, updater);
                return;
            }
        }
        runOnMain(updater, activity);
    }

    private void runOnMain(final Updater updater, final Activity activity) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            updater.update(activity);
        } else {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    updater.update(activity);
                }
            });
        }
    }
}
