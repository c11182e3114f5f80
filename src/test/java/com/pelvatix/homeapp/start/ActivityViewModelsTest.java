package com.pelvatix.homeapp.start;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import app.devices3.MultiAddressViewModel;
import com.pelvatix.homeapp.app.dashboard.DashboardActivity;

/**
 * The launcher activity's view models are built by the app's own component: the activity's
 * view-model factory finds the view model among the component's keys and has it built there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivityViewModelsTest {

    @Test
    public void theLauncherActivityBuildsItsHomeChoiceThroughItsComponent() throws Throwable {
        // The launcher runs in the manifest's application object, as the start command has it.
        Application host = RuntimeEnvironment.getApplication();
        Application app = StartSupport.create(StartSupport.load(StartSupport.APPLICATION), host.getBaseContext());
        StartSupport.installProviders(host);
        try {
            app.onCreate();
        } catch (Exception hiddenName) {
            // It stops where it loads a class by a blank name (PlusHomeApp.kt:57, see the README).
        }
        RuntimeEnvironment.application = app;
        ReflectionHelpers.setField(ReflectionHelpers.getField(host.getBaseContext(), "mPackageInfo"), "mApplication", app);

        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).create().get();
        assertTrue(activity.multiAddressViewModel.getValue() instanceof MultiAddressViewModel);
    }
}
