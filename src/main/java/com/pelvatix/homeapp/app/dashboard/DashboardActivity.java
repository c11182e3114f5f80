package com.pelvatix.homeapp.app.dashboard;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import com.pelvatix.homeapp.R;
import com.pelvatix.homeapp.common.utils.DeepLinkHandler;

import app.common.DashboardHomeAction;
import app.common.SelfInstallResultListener;
import app.common.SignOutResponseHandler;
import app.devices3.MultiAddressViewModel;
import app.home.HomeActivity;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The launcher: the dashboard of the user's home network. It opens on the dashboard screen,
 * follows the app's deep links and shortcuts, and reloads the dashboard when the session or the
 * service changes.
 */
public class DashboardActivity extends HomeActivity {
    public final String logTag = "DashboardActivity";
    /** Set when the dashboard was left for the background; some screens show their result again. */
    public boolean wasInBackground;
    /** Set when a flow finished elsewhere wants the dashboard shown on return. */
    public boolean pendingHomeNavigation;
    public final Lazy<Object> multiAddressViewModel =
            LazyKt.lazy(() -> new ViewModelProvider(this).get(MultiAddressViewModel.class));
    public final Lazy<Object> deepLinkHandler = LazyKt.lazy(new DashboardHomeAction(this, 1));
    /** Starts the self-install flow and hands its result to the dashboard. */
    public final ActivityResultLauncher<Intent> activityResultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> new SelfInstallResultListener(this).onResult(result));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getAppViewModel().resultLiveData.observe(this, new SignOutResponseHandler(this)::invoke);
        ((DeepLinkHandler) this.deepLinkHandler.getValue()).handleIntent(getIntent(), savedInstanceState == null);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ((DeepLinkHandler) this.deepLinkHandler.getValue()).handleIntent(intent, false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        this.wasInBackground = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.pendingHomeNavigation) {
            this.pendingHomeNavigation = false;
            navigateTo(R.id.HomeFragment, null);
        }
    }

    /** Shows the dashboard; with reload, the dashboard screen is opened anew. */
    public void loadDashboard(boolean reload) {
        if (reload) {
            getAppViewModel().loadingData.setValue(true);
        }
        navigateTo(R.id.HomeFragment, null);
    }

    /** Forgets the signed-in session: the next start checks the session again. */
    public void clearSession() {
        this.sessionChecked = false;
        this.pendingHomeNavigation = false;
    }

    /** Reloads the screen on show after its data changed. */
    public void refreshScreen() {
        loadDashboard(true);
    }
}
