/*
 * Hosts a BaseSignUpFragment passed in through ActivityInOutParams inside the fl_auth_fragment
 * container, using the same layout as the authentication activity. An ActivityProxy created in
 * onCreate from savedInstanceState receives the save-state and destroy callbacks. A progress
 * observer is enabled on each resume and disabled only when the activity is finishing.
 */
package com.dorrotro.android.client.appsdk.adaptive.signup;

import android.os.Bundle;
import android.os.PersistableBundle;

import app.tasks.ActivityLifecycleEvent;

import com.dorrotro.android.client.appsdk.adaptive.R;
import com.dorrotro.android.client.utils.ActivityInOutParams;
import com.dorrotro.android.client.utils.ActivityProxy;
import com.dorrotro.android.client.utils.IProgressObserver;
import com.dorrotro.android.client.utils.ProgressObserverFactory;

public class SignUpActivity extends ActivityLifecycleEvent {

    public IProgressObserver progressObserver;
    public ActivityProxy activityProxy = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_adaptive_auth);

        // The fragment transaction runs only when this returns true; the observer and proxy are
        // set up either way.
        if (ActivityInOutParams.onActivityCreate(this)) {
            BaseSignUpFragment signUpFragment = (BaseSignUpFragment) ActivityInOutParams.getDataAndRemove(this);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_auth_fragment, signUpFragment)
                    .commit();
        }

        progressObserver = ProgressObserverFactory.getInstance().createProgressObserver(this);
        // Created after the fragment transaction, from the restored bundle. Every later use
        // null-checks this field, so a null result here is tolerated.
        activityProxy = ActivityProxy.onActivityCreate(this, savedInstanceState);
    }

    /**
     * Both save-state overloads forward the same outState to the proxy, so it gets its data
     * whichever variant the framework calls.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        if (activityProxy != null) activityProxy.onActivitySaveSate(outState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (activityProxy != null) activityProxy.onActivitySaveSate(outState);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The proxy is told about every destroy, including ones caused by configuration changes,
        // while the observer is disabled only on a final finish.
        if (activityProxy != null) activityProxy.onActivityDestroy(this);
        if (isFinishing()) {
            progressObserver.disable();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        progressObserver.enable(this);
    }
}
