/*
 * Ties an activity's lifecycle to an ActivityProxy: the proxy is obtained in onCreate and released
 * in onDestroy.
 */
package com.dorrotro.android.client.utils;

import android.os.Bundle;

import app.tasks.ActivityLifecycleEvent;

public class WorkerActivity extends ActivityLifecycleEvent {

    public ActivityProxy activityProxy = null;

    public ActivityProxy getActivityProxy(){
        return activityProxy;
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // super.onCreate runs first, so the activity is initialised before the proxy sees it.
        activityProxy = ActivityProxy.onActivityCreate(this, savedInstanceState);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // The proxy is null if onCreate never assigned one; logging and returning avoids a
        // NullPointerException.
        if(activityProxy == null){
            Logger.e("WorkerActivity", "Activity recreated after proxy removed");
            return;
        }
        activityProxy.onActivityDestroy(this);
    }
}
