package com.pelvatix.homeapp.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.binding.ConstraintRecyclerButtonBinding;
import app.bootup.SessionController;
import com.pelvatix.homeapp.R;
import com.pelvatix.homeapp.app.dashboard.DashboardActivity;
import com.pelvatix.homeapp.common.view.BaseFragment;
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

/** The session flow's choice, from the launcher as the start runner builds it: EULA, get started, sign-in. */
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
        for (int i = 0; i < 500 && activity.getAppViewModel().iLayoutName.getValue() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        Object layout = activity.getAppViewModel().iLayoutName.getValue();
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

    @After
    public void removeHostKeyStore() {
        Security.removeProvider(HostKeyStoreProvider.NAME);
    }
}
