/*
 * Hosts a UAF intent request in an activity. On first creation it registers with ActivityTracker
 * under a fresh id, marks a request as started on IntentQueue and runs UafIntentProcessor on
 * IntentQueue's executor. When processing ends, the task marks the request finished and passes the
 * result to the tracker by id, not through a direct reference. The id is saved in the instance
 * state, so a recreated activity registers again under the same id instead of starting a second
 * request.
 */
package com.dorrotro.android.uaf.framework.service;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import com.dorrotro.android.client.utils.ActivityProxy;
import com.dorrotro.android.client.utils.ActivityTracker;
import com.dorrotro.android.client.utils.IntentQueue;
import com.dorrotro.android.client.utils.Logger;

/**
 * Activity for invoking UafIntentProcessor
 */

public class MfacIntentActivity extends Activity {
    private static final String TAG = "MfacIntentActivity";
    public final static int DEFAULT_ACTIVITY_ID = 0;

    public int activityId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.i(TAG, "onCreate");

        super.onCreate(savedInstanceState);

        // A restored state means processing is already under way for this id, so only the tracker
        // registration is repeated.
        if (savedInstanceState == null) {
            this.activityId = ActivityTracker.getActivityTracker().generateActivityId();
            ActivityTracker.getActivityTracker().onCreateActivity(activityId, this);
            // Paired with IntentQueue.finishRequest in onPostExecute.
            IntentQueue.startRequest();
            new UafProcessorTask(activityId).executeOnExecutor(IntentQueue.getExecutor(), this);
        } else {
            this.activityId = savedInstanceState.getInt("activityId");
            ActivityTracker.getActivityTracker().onCreateActivity(activityId, this);
        }
    }

    @Override
    public void onBackPressed() {
        // No op - disabled back button
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with onCreateActivity; after recreation the new instance registers the same id
        // again in onCreate.
        ActivityTracker.getActivityTracker().onDestroyActivity(activityId);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("activityId", activityId);
    }

    /**
     * Static, so it holds no implicit reference to the activity; the result is routed by
     * mActivityId.
     */
    public static class UafProcessorTask extends AsyncTask<MfacIntentActivity, Void, Intent> {
        private static final String TAG = MfacIntentActivity.TAG;

        public final int mActivityId;

        public UafProcessorTask(int activityId) {
            mActivityId = activityId;
        }

        @Override
        public Intent doInBackground(MfacIntentActivity... params) {
            Logger.i(TAG, "Starting doInBackground");

            ActivityProxy proxy = ActivityProxy.createFromActivity(params[0]);

            // Runs off the main thread; the activity is reached only through the ActivityProxy
            // built from params[0].
            Intent intent = new UafIntentProcessor().processIntent(proxy.getIntent(), proxy.getApplicationContext(),
                    proxy, false);

            proxy.finish();

            return intent;
        }

        @Override
        public void onPostExecute(Intent intent) {
            super.onPostExecute(intent);
            Logger.i(TAG, "Starting onPostExecute");
            IntentQueue.finishRequest();

            // A null intent from the processor becomes RESULT_CANCELED; any other intent becomes
            // RESULT_OK with that intent as data.
            ActivityTracker.SetResultUpdater updater = new ActivityTracker.SetResultUpdater(
                    intent == null ? RESULT_CANCELED : RESULT_OK, intent);
            ActivityTracker.getActivityTracker().updateActivity(mActivityId, updater);
        }
    }
}
