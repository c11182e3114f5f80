package com.pelvatix.homeapp.start;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.devices3.MultiAddressViewModel;
import com.pelvatix.homeapp.R;
import com.pelvatix.homeapp.app.dashboard.DashboardActivity;
import com.pelvatix.homeapp.app.dashboard.fragments.HomeFragment;

/**
 * The launcher activity's view models are built by the app's own component: the activity's
 * view-model factory finds the view model among the component's keys and has it built there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivityViewModelsTest {

    @Test
    public void theLauncherActivityBuildsItsHomeChoiceThroughItsComponent() throws Throwable {
        DashboardActivity activity = launcher();
        assertTrue(activity.multiAddressViewModel.getValue() instanceof MultiAddressViewModel);
    }

    /** The home screen's own view model comes through its Hilt fragment base's factory. */
    @Test
    public void theHomeScreenBuildsItsOwnViewModelThroughTheComponent() throws Throwable {
        Fragment navHost = launcher().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        HomeFragment home = (HomeFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        assertNotNull(home.getHomeViewModel());
    }

    private static DashboardActivity launcher() throws Throwable {
        // The launcher runs in the manifest's application object, as the start command has it.
        Application host = RuntimeEnvironment.getApplication();
        StartSupport.startApp(host);

        return Robolectric.buildActivity(DashboardActivity.class).create().get();
    }
}
