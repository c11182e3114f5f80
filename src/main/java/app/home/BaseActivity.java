package app.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.pelvatix.homeapp.R;
import com.pelvatix.homeapp.app.dashboard.UnrecoverableErrorScreenConfig;
import com.pelvatix.homeapp.common.utils.ConsumableEvent;
import com.pelvatix.homeapp.databinding.ActivityBaseBinding;
import com.pelvatix.vz_common_mw_lib.home.models.NavigationTLMModel;

import app.tasks.ActivityLifecycleEvent;
import kotlin.Lazy;
import kotlin.LazyKt;
import logging.TaggedLogger;
import screens.UnrecoverableErrorArgs;

/**
 * The shell of the app's screens: the app bar with its toolbar, the navigation host with the
 * bottom navigation, and the full-screen progress overlay. Fragments reach these through their
 * activity.
 */
public abstract class BaseActivity extends ActivityLifecycleEvent {
    public final TaggedLogger logger = new TaggedLogger("BaseActivity");
    public ActivityBaseBinding binding;
    public AppViewModel appViewModel;
    /** The app's navigation (tab bar, more and troubleshoot menus), once read (see NavigationTlmLoader). */
    public NavigationTLMModel appNavigationTlmModel;
    /** Set while the report-a-bug screen is open; the shake listener stays quiet meanwhile. */
    public boolean reportBugActive;
    /** Set while a bug report is being prepared. */
    public boolean reportingBug;
    public boolean shakeListenerEnabled = true;
    /** Set while a screen must keep the user on it (no navigation, no back). */
    public boolean shouldFreeze;
    public boolean newDevicesAvailable;
    public boolean navigationLocked;
    public boolean chatBotActive;
    public ImageView tooltipAnchor;
    /** Index of the bottom-navigation tab that shows the notification badge; null when none. */
    public Integer notificationTabIndex;
    /** Set once the session has been checked and the startup flow may run. */
    public boolean sessionChecked;
    /** Whether shaking the device refreshes the current screen. */
    public boolean refreshable;
    /** Whether the current screen's content was loaded by a refresh rather than on first entry. */
    public boolean pageLoadedFromRefresh;
    public final Lazy<SharedPreferences> preferences =
            LazyKt.lazy(() -> getSharedPreferences(getPackageName() + "_preferences", Context.MODE_PRIVATE));

    public ActivityBaseBinding getBinding() {
        return this.binding;
    }

    public AppViewModel getAppViewModel() {
        if (this.appViewModel == null) {
            this.appViewModel = new ViewModelProvider(this).get(AppViewModel.class);
        }
        return this.appViewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityBaseBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        setSupportActionBar(this.binding.toolbarAltaZaLayout.mainToolBar);
        this.tooltipAnchor = this.binding.toolbarAltaZaLayout.infoIcon;
        this.binding.toolbarAltaZaLayout.btnAction.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        // The bottom navigation's tabs, from the app's navigation once read (the layout's content, see NavigationTlmLoader).
        getAppViewModel().iLayoutName.observe(this, layout -> new HomeCallback(0, this).invoke(((ConsumableEvent<?>) layout).getContent()));
    }

    /** The controller of the navigation host, or null before the host is in place. */
    public NavController getNavController() {
        Fragment host = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host instanceof NavHostFragment ? ((NavHostFragment) host).getNavController() : null;
    }

    public void navigateTo(int destinationId, Bundle args) {
        NavController controller = getNavController();
        if (controller != null && !this.navigationLocked) {
            controller.navigate(destinationId, args);
        }
    }

    public void navigateToFragment(int destinationId, Bundle args) {
        navigateTo(destinationId, args);
    }

    /** Opens the first screen once the session is known: the dashboard. */
    public void runStartupFlow() {
        this.sessionChecked = true;
        navigateTo(R.id.HomeFragment, null);
    }

    /** The screen for an account whose equipment the app does not support. */
    public void showUnsupportedDeviceScreen() {
        navigateTo(R.id.unrecoverableErrorFragment,
                new UnrecoverableErrorArgs(UnrecoverableErrorScreenConfig.UnSupportedDeviceErrorConfig.INSTANCE).toBundle());
    }

    public void setRefreshable(boolean refreshable) {
        this.refreshable = refreshable;
    }

    /** Goes back one screen; with finishIfLast, the activity finishes when there is none. */
    public void navigateBack(boolean finishIfLast) {
        NavController controller = getNavController();
        if ((controller == null || !controller.popBackStack()) && finishIfLast) {
            finish();
        }
    }

    public void setToolbarTitle(String title) {
        this.binding.toolbarAltaZaLayout.titleText.setText(title);
        setTitle(title);
    }

    public void setActionBarTitle(String title) {
        setToolbarTitle(title);
    }

    public void showHeader(String title) {
        setToolbarVisible(true);
        setToolbarTitle(title);
    }

    public void setToolbarVisible(boolean visible) {
        this.binding.appBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** The toolbar as a fragment's screen left it: title cleared, back action hidden. */
    public void restoreDefaultToolbar() {
        setToolbarVisible(true);
        setToolbarTitle("");
        this.binding.toolbarAltaZaLayout.btnAction.setVisibility(View.GONE);
    }

    public ImageView getToolbarIcon() {
        return this.binding.toolbarAltaZaLayout.notificationIcon;
    }

    public void setBackEnabled(boolean enabled) {
        this.binding.toolbarAltaZaLayout.btnAction.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void hideNavigationBarAndAddBackButton(boolean hide) {
        setBottomNavVisible(!hide);
        setBackEnabled(hide);
    }

    public void updateNavigationVisibility(boolean toolbarVisible) {
        setBottomNavVisible(!toolbarVisible || !this.navigationLocked);
    }

    public void setBottomNavVisible(boolean visible) {
        this.binding.bottomNavigation.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void showBottomBar() {
        setBottomNavVisible(true);
    }

    public void hideBottomBar() {
        setBottomNavVisible(false);
    }

    public void hideBottomNav() {
        setBottomNavVisible(false);
    }

    public void showBottomNavigationBar(boolean show) {
        setBottomNavVisible(show);
    }

    public void lockNavigation() {
        this.navigationLocked = true;
        hideBottomBar();
    }

    public void unlockNavigation() {
        this.navigationLocked = false;
        showBottomBar();
    }

    public void setProgressVisible(boolean visible) {
        this.binding.fullProgressBarLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void showProgress() {
        setProgressVisible(true);
    }

    public void hideProgress() {
        setProgressVisible(false);
    }

    public void finishLoading() {
        hideProgress();
    }

    /** Blocks touches and shows progress while an action that must not be interrupted runs. */
    public void startBlockingAction() {
        setInteractionEnabled(false);
        showProgress();
    }

    /** Ends a flow started from the dashboard: progress off, touches on, back to the previous screen. */
    public void finishFlow() {
        hideProgress();
        setInteractionEnabled(true);
        navigateBack(false);
    }

    public void setInteractionEnabled(boolean enabled) {
        this.binding.getRoot().setEnabled(enabled);
        this.binding.fullProgressBarLayout.setClickable(!enabled);
    }

    public void setShouldFreeze(boolean freeze) {
        this.shouldFreeze = freeze;
        setBottomNavVisible(!freeze);
    }

    public void setShakeListenerEnabled(boolean enabled) {
        this.shakeListenerEnabled = enabled;
    }

    public void setNewDevicesAvailable(boolean available) {
        this.newDevicesAvailable = available;
    }

    public void showNewDevicesIndicator(boolean show) {
        this.newDevicesAvailable = show;
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public boolean isChatBotActive() {
        return this.chatBotActive;
    }

    public NavigationTLMModel navigationTlmModel() {
        return this.appNavigationTlmModel;
    }

    public NavigationTLMModel getNavigationModel() {
        return this.appNavigationTlmModel;
    }

    /** Opens (or, with false, closes) the developer options sheet. */
    public void processSheet(boolean open) {
        if (open) {
            launchSheet(null);
        }
    }

    public void launchSheet(Bundle args) {
        navigateTo(R.id.developerOptionsFragment, args);
    }

    /** Called by each screen once its view exists: the shell shows its bars again. */
    public void onFragmentViewCreated() {
        hideProgress();
        if (!this.shouldFreeze && !this.navigationLocked) {
            showBottomBar();
        }
    }

    /** Shows the banner that the app view model holds, if any. */
    public void showBanner() {
        this.binding.bannerContainer.setVisibility(View.VISIBLE);
    }

    /** Index of the bottom-navigation item that carries the notification badge, or null. */
    public Integer getNotificationCount() {
        return this.notificationTabIndex;
    }

    /** Applies the navigation model's tabs to the bottom navigation. */
    public void refreshTabs() {
        this.binding.bottomNavigation.invalidate();
    }
}
