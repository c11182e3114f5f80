/*
 * Passes an object to an Activity started by an Intent and hands a result back to the thread that
 * started it, through a static map of pending entries keyed by each entry's hash code. The caller
 * publishes data into the Intent, and the target calls onActivityCreate and later setResult. The
 * caller's waitForResult then takes two semaphore permits in turn: one for creation and one for
 * the result.
 */
package com.dorrotro.android.client.utils;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public class ActivityInOutParams {
    public static final HashMap<Integer, ActivityInOutParams> pendingParams = new HashMap<>();
    public final Object data;
    public Object result = null;
    /**
     * Starts with no permits; onActivityCreate and setResult each release one and waitForResult
     * needs both, so a result set before the wait still counts.
     */
    public final Semaphore resultSignal = new Semaphore(0, true);
    public boolean created = false;

    public static final String SDATA_HASHCODE = "SDATA_HASHCODE";


    public ActivityInOutParams(Object data) {
        this.data = data;
    }

    public static ActivityInOutParams findParams(Activity activity) {
        synchronized (pendingParams) {
            // An Intent without the extra looks up key 0.
            return pendingParams.get(activity.getIntent().getIntExtra(SDATA_HASHCODE, 0));
        }
    }

    public static ActivityInOutParams removeParams(Activity activity) {
        synchronized (pendingParams) {
            return pendingParams.remove(activity.getIntent().getIntExtra(SDATA_HASHCODE, 0));
        }
    }

    public static <IN> IN getDataAndRemove(Activity activity) {
        ActivityInOutParams sData = removeParams(activity);
        if (sData != null) {
            return (IN) sData.data;
        }
        return null;
    }

    public static <IN> IN getIncomingData(Activity activity) {
        ActivityInOutParams sData = findParams(activity);
        if (sData != null) {
            return (IN) sData.data;
        }
        return null;
    }

    public static boolean onActivityCreate(Activity activity) {
        ActivityInOutParams sData = findParams(activity);
        // With no pending entry the Activity has nothing to serve and is finished; this also
        // happens after waitForResult timed out and removed the entry.
        if (sData == null) {
            activity.finish();
            return false;
        }
        // Repeat calls for the same entry release no further permit, so the creation signal is
        // given once.
        if (sData.created)
            return false;
        sData.created = true;
        sData.resultSignal.release();
        return true;
    }

    public static <IN> ActivityInOutParams publish(IN data, Intent intent) {
        ActivityInOutParams sData = new ActivityInOutParams(data);
        synchronized (pendingParams) {
            pendingParams.put(sData.hashCode(), sData);
        }

        intent.putExtra(SDATA_HASHCODE, sData.hashCode());
        return sData;
    }

    public static <OUT> void setResult(Activity activity, OUT result) {
        ActivityInOutParams sData = removeParams(activity);
        if (sData != null) {
            sData.result = result;
            sData.resultSignal.release();
        }
    }

    public <OUT> OUT waitForResult() {
        try {
            // Waits up to 2000 ms for the creation permit; the second acquire below then blocks
            // with no time limit until setResult releases.
            if (!resultSignal.tryAcquire(2000, TimeUnit.MILLISECONDS)) {
                synchronized (pendingParams) {
                    pendingParams.remove(hashCode());
                }

                throw new IllegalStateException("The target Activity doesn't start within 2000ms");
            }
            resultSignal.acquire();
        } catch (InterruptedException e) {
            synchronized (pendingParams) {
                pendingParams.remove(hashCode());
            }
            throw new IllegalStateException("Failed to get the response from the target Activity", e);
        }

        return (OUT) result;
    }
}
