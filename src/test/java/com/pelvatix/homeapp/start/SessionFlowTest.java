package com.pelvatix.homeapp.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;

import app.binding.ConstraintRecyclerButtonBinding;
import app.bootup.SessionController;
import app.dashboard.init.ErrorFragmentCallback;
import app.tasks.AlertDialogBuilder;
import com.pelvatix.homeapp.R;
import com.pelvatix.homeapp.app.appstart.error.ErrorControllerFragment;
import com.pelvatix.homeapp.app.appstart.error.ErrorUriBuilder;
import com.pelvatix.homeapp.app.dashboard.DashboardActivity;
import com.pelvatix.homeapp.common.utils.ConsumableEvent;
import com.pelvatix.homeapp.common.view.BaseFragment;
import com.pelvatix.homeapp.common.view.Error;
import hostkeystore.HostKeyStoreProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.security.Security;
import java.util.Arrays;

/** The session flow from the launcher as the start runner builds it: EULA, get started, sign-in; sign-out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SessionFlowTest {

    @Test
    public void aNewUserIsLedFromTheEulaToGetStartedToSignIn() throws Throwable {
        Application host = RuntimeEnvironment.getApplication();
        HostKeyStoreProvider.install();
        StartSupport.startApp(host);
        ActivityController<DashboardActivity> launcher = Robolectric.buildActivity(DashboardActivity.class,
                new Intent(Intent.ACTION_MAIN).setClassName(host, DashboardActivity.class.getName())).create();
        DashboardActivity activity = launcher.get();

        // The navigation is read (its request stops at PlatformServices.kt:203, off the main thread)
        // and the layout posted; the activity takes it when it starts. Its graph's start, the home
        // screen, stops at the accepted InflaterContextWrapper stop once started, so the layout is
        // handed to the activity's observer first, as LiveData hands it.
        Object layout = StartSupport.awaitLayout(activity);
        assertNotNull(layout);
        activity.onChanged(layout);
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.eulaFragment, activity.getNavController().getCurrentDestination().getId());
        launcher.start();

        // Accepted as EulaAcceptedAction stores and posts it (its terms request stops at PlatformServices.kt:203).
        SessionController session = activity.getSessionViewModel();
        session.getKeyValueStore().putBoolean("eula_accepted", true);
        session.getEulaAccepted().setValue(true);
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.getStartedFragment, activity.getNavController().getCurrentDestination().getId());

        Fragment navHost = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        BaseFragment<?> getStarted = (BaseFragment<?>) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        ((ConstraintRecyclerButtonBinding) getStarted.withBinding(null)).primaryButton.performClick();
        assertEquals(R.id.SSOLoginFragment, activity.getNavController().getCurrentDestination().getId());
    }

    /** Sign out on the error screen signs out (prepareState) and its result reaches the launcher's SignOutResponseHandler. */
    @Test
    public void signOutOnTheErrorScreenReachesTheSignOutAndItsHandler() throws Throwable {
        HostKeyStoreProvider.install();
        StartSupport.startApp(RuntimeEnvironment.getApplication());
        ActivityController<DashboardActivity> launcher = Robolectric.buildActivity(DashboardActivity.class).create();
        DashboardActivity activity = launcher.get();
        NavController nav = activity.getNavController();
        // Started on a screen that starts (the home screen stops at InflaterContextWrapper.java:66).
        nav.navigate(R.id.eulaFragment);
        ShadowLooper.idleMainLooper();
        launcher.start();

        // The error screen stops on attach (NetworkStateLiveData.kt:56): its fragment is taken as far as it got.
        Fragment[] error = new Fragment[1];
        activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager()
                .registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                    @Override
                    public void onFragmentPreAttached(FragmentManager fm, Fragment f, Context context) {
                        error[0] = f;
                    }
                }, false);
        nav.navigate(ErrorUriBuilder.buildErrorUri("WEB1000", ErrorControllerFragment.ErrorScreenType.Okay,
                false, true, false, Error.ErrorResult.Other));
        assertThrows(ClassNotFoundException.class, ShadowLooper::idleMainLooper);

        // Sign out in its dialog: DateTimeUtils.signOut runs and stops at AppHelpers.kt:182.
        Throwable[] stop = new Throwable[1];
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> stop[0] = e);
        AlertDialogBuilder dialog = new AlertDialogBuilder(activity);
        new ErrorFragmentCallback((ErrorControllerFragment) error[0], 0).invoke(dialog);
        dialog.show().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Thread.currentThread().setUncaughtExceptionHandler(before);
        assertTrue(reached(stop[0], "com.pelvatix.homeapp.common.utils.DateTimeUtils"));

        // Its result, as prepareState posts it: the dashboard is loaded again (DashboardActionHandler 1),
        // which stops at DashboardActionHandler.kt:91.
        activity.getAppViewModel().resultLiveData.postValue(new ConsumableEvent<>(true));
        assertTrue(reached(assertThrows(ClassNotFoundException.class, ShadowLooper::idleMainLooper), "app.common.SignOutResponseHandler"));
        assertEquals(R.id.HomeFragment, nav.getCurrentDestination().getId());
    }

    private static boolean reached(Throwable stop, String className) {
        return Arrays.stream(stop.getStackTrace()).anyMatch(frame -> frame.getClassName().equals(className));
    }

    @After
    public void removeHostKeyStore() {
        Security.removeProvider(HostKeyStoreProvider.NAME);
    }
}
