package com.pelvatix.homeapp.common.view;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.mlkit_vision_barcode.i9_2;

import com.pelvatix.homeapp.R;
import com.pelvatix.vz_common_mw_lib.session.models.bootup.BootUp;

import app.bootup.SessionController;
import app.common.HiltAppCompatActivity;
import app.home.BootResponseHandler;
import app.home.HomeCallback;
import app.home.HomeViewModel;
import app.home.NavigationTlmLoader;
import app.home.ViewModelObserver;
import logging.TaggedLogger;

/**
 * The activity layer that owns the user's session: it waits for the app's layout to be known,
 * then follows the session's state (EULA, sign-in, boot-up) and opens the first screen once the
 * account is ready.
 */
public abstract class SessionManagementActivity extends HiltAppCompatActivity implements Observer<Object> {
    public final TaggedLogger log = new TaggedLogger("SessionManagementActivity");
    public SessionController sessionViewModel;
    /** Shows the app-update screen whenever the app view model asks for an update. */
    public final Observer<Object> appUpdateObserver = value -> showAppUpdateScreen();
    /** Once the EULA is accepted, the session is followed on (once). */
    public final Observer<Boolean> eulaAcceptedObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean accepted) {
            if (accepted) {
                getSessionViewModel().getEulaAccepted().removeObserver(this);
                observeSessionState();
            }
        }
    };

    public SessionController getSessionViewModel() {
        if (this.sessionViewModel == null) {
            this.sessionViewModel = new ViewModelProvider(this).get(SessionController.class);
        }
        return this.sessionViewModel;
    }

    /** The home view model that the session's steps hand on, shared with the screens. */
    public HomeViewModel getHomeViewModel() {
        return new ViewModelProvider(this).get(HomeViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The session is followed once the app's layout is known (see onChanged): its navigation is read.
        getAppViewModel().iLayoutName.observe(this, this);
        i9_2.m(LifecycleOwnerKt.getLifecycleScope(this), null, null, new NavigationTlmLoader(this), 3);
    }

    /**
     * The app's layout is known: follow the session from now on, with its answers (the boot-up,
     * the error of a failed initialization step).
     */
    @Override
    public void onChanged(Object value) {
        getSessionViewModel().getBootUpResponse().observe(this, new HomeCallback(7, this)::invoke);
        getSessionViewModel().getSessionError().observe(this, new BootResponseHandler(this, 2)::invoke);
        new ViewModelObserver(this, 0).onChanged(value);
    }

    /**
     * Follows the session: the EULA until it is accepted; then, with the account set up, the
     * startup flow; on a first launch with no sign-in, get started, and sign-in once the
     * first-time setup is left not completed (BootResponseHandler kind 5).
     */
    public void observeSessionState() {
        SessionController session = getSessionViewModel();
        if (!session.isEulaAccepted()) {
            session.getEulaAccepted().observe(this, this.eulaAcceptedObserver);
            navigateTo(R.id.eulaFragment, null);
        } else if (!session.needsAccountSetup()) {
            this.sessionChecked = true;
            runStartupFlow();
        } else if (!shouldSkipSso()) {
            session.getFirstTimeSetupData().observe(this, new BootResponseHandler(this, 5)::invoke);
            navigateTo(R.id.getStartedFragment, null);
        }
    }

    /** Whether sign-in can be skipped: the session was already checked in this activity. */
    public boolean shouldSkipSso() {
        return this.sessionChecked;
    }

    public void showSsoScreen() {
        navigateTo(R.id.SSOLoginFragment, null);
    }

    /** The account has more than one service address: let the user pick one. */
    public void checkAccountSelection() {
        navigateTo(R.id.multiAddressListFragment, null);
    }

    /**
     * The app-update page. Its screen reads the web screens' arguments, whose url and title must be
     * present; the update check hands no address on, so both are null and the page loads nothing.
     */
    public void showAppUpdateScreen() {
        Bundle args = new Bundle();
        args.putString("url", null);
        args.putString("title", null);
        navigateTo(R.id.appUpdateWebViewFragment, args);
    }

    /** A boot-up answer for an account that is not ready: the first-time setup or the error screen. */
    public void onBootUpReceived(BootUp bootUp) {
        hideLoading();
        if (SessionController.Companion.isAccountComplete(bootUp)) {
            proceedAfterBootUp();
        } else {
            showUnsupportedDeviceScreen();
        }
    }

    /** The account is ready: the session is checked and the startup flow runs. */
    public void proceedAfterBootUp() {
        this.sessionChecked = true;
        runStartupFlow();
    }

    public void handleErrorEvent(ErrorEvent event) {
        hideLoading();
        this.log.error("Session error: " + event);
        navigateTo(R.id.unrecoverableErrorFragment, null);
    }

    public void hideLoading() {
        hideProgress();
    }
}
