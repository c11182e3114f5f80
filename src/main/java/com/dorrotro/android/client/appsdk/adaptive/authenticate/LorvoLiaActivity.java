/*
 * Hosts an AuthFragment handed in through ActivityInOutParams and ties a progress observer to the
 * activity's lifecycle. onCreate places the fragment in the fl_auth_fragment container and creates
 * the observer. onResume enables the observer, and onDestroy disables it once the activity is
 * finishing. Back presses go to the fragment's session instead of the default back handling.
 */
package com.dorrotro.android.client.appsdk.adaptive.authenticate;

import android.os.Bundle;

import lorvolia.AuthFragment;

import app.tasks.ActivityLifecycleEvent;

import com.dorrotro.android.client.appsdk.adaptive.R;
import com.dorrotro.android.client.utils.ActivityInOutParams;
import com.dorrotro.android.client.utils.IProgressObserver;
import com.dorrotro.android.client.utils.ProgressObserverFactory;

public class LorvoLiaActivity extends ActivityLifecycleEvent {

    public AuthFragment authFragment;
    public IProgressObserver progressObserver;

    @Override
    public final void onBackPressed() {
        // Without a fragment there is no session to notify, so default back handling applies.
        if (authFragment == null) {
            super.onBackPressed();
            return;
        }
        // super.onBackPressed is skipped on this path, so the default back action does not run
        // here.
        authFragment.session.notifyUiClosed(this, null);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_adaptive_auth);

        // When this returns false, authFragment stays null and back presses fall through to
        // default handling.
        if (ActivityInOutParams.onActivityCreate(this)) {
            authFragment = (AuthFragment) ActivityInOutParams.getDataAndRemove(this);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_auth_fragment, authFragment)
                    .commit();
        }

        progressObserver = ProgressObserverFactory.getInstance().createProgressObserver(this);
        // Touches outside the window will not finish the activity.
        setFinishOnTouchOutside(false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        progressObserver.enable(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (isFinishing()) {
            progressObserver.disable();
        }
    }
}
