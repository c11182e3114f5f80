package com.pelvatix.homeapp.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.RobolectricTestRunner;

import app.common.AppShortcutUtils;
import app.dashboard.init.ErrorControllerFragmentArgs;
import app.home.FragmentLiveDataObserver;
import app.webview.WebViewFragmentArgs;
import com.pelvatix.homeapp.R;
import com.pelvatix.homeapp.app.appstart.error.ErrorControllerFragment;
import com.pelvatix.homeapp.app.appstart.error.ErrorUriBuilder;
import com.pelvatix.homeapp.app.dashboard.DashboardActivity;
import com.pelvatix.homeapp.common.utils.DeepLinkHandler;
import com.pelvatix.homeapp.common.utils.RoomNameDeepLinkAction;
import com.pelvatix.homeapp.common.view.BaseFragment;
import com.pelvatix.homeapp.common.view.Error;
import com.pelvatix.homeapp.common.view.ErrorEvent;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** The launcher follows the links and intents the app builds to their screens, with the arguments those screens read. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LaunchLinksTest {

    /** A shortcut's intent opens its link's screen; the settings link, as a new intent, the more menu. */
    @Test
    public void aShortcutAndTheSettingsLinkOpenTheirScreens() throws Throwable {
        Application app = StartSupport.startApp(RuntimeEnvironment.getApplication());
        ActivityController<DashboardActivity> launcher = Robolectric.buildActivity(DashboardActivity.class,
                AppShortcutUtils.createShortcutIntent(app, "vzhome://tab-troubleshoot")).create();
        NavController nav = launcher.get().getNavController();
        assertEquals(R.id.troubleshootFiosFwaFragment, nav.getCurrentDestination().getId());

        launcher.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.invalid/settings")));
        assertEquals(R.id.tlmOptionsFragment, nav.getCurrentDestination().getId());
    }

    /** A screen's error link, the web page link and the update check's screen reach their screens' arguments. */
    @Test
    public void errorAndWebLinksAndTheUpdateScreenCarryTheirArguments() throws Throwable {
        StartSupport.startApp(RuntimeEnvironment.getApplication());
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).create().get();
        NavController nav = activity.getNavController();

        // As BaseFragment.onError opens it for a retryable error.
        nav.navigate(ErrorUriBuilder.buildErrorUri("WEB1000", ErrorControllerFragment.ErrorScreenType.Okay,
                false, true, false, Error.ErrorResult.Other));
        ErrorControllerFragmentArgs error = ErrorControllerFragmentArgs.fromBundle(nav.getCurrentBackStackEntry().getArguments());
        assertEquals(R.id.errorControllerFragment, nav.getCurrentDestination().getId());
        assertEquals("WEB1000", error.getCode());
        assertTrue(error.getRefreshLastScreen());

        // The link of TechnicalInfoClickListener's web page.
        nav.navigate(Uri.parse("vzhome://webview?url=https%3A%2F%2Fexample.invalid%2Fextender&title=Extender&idToken=true"));
        WebViewFragmentArgs page = WebViewFragmentArgs.fromBundle(nav.getCurrentBackStackEntry().getArguments());
        assertEquals(R.id.deeplinkFragment, nav.getCurrentDestination().getId());
        assertEquals("https://example.invalid/extender", page.getUrl());
        assertTrue(page.getIdToken());

        activity.showAppUpdateScreen();
        assertEquals(R.id.appUpdateWebViewFragment, nav.getCurrentDestination().getId());
        assertNull(WebViewFragmentArgs.fromBundle(nav.getCurrentBackStackEntry().getArguments()).getUrl());
    }

    /** A motion alert's resolved link without a room name opens the history with no room, which the screen shows as all rooms. */
    @Test
    public void aMotionAlertLinkWithoutARoomOpensTheHistoryOfAllRooms() throws Throwable {
        StartSupport.startApp(RuntimeEnvironment.getApplication());
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).create().get();
        NavController nav = activity.getNavController();
        RoomNameDeepLinkAction action = new RoomNameDeepLinkAction(new DeepLinkHandler(activity), "https://example.invalid/viewhanotifications");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> action.invoke(continuation));
        assertEquals(R.id.historyCalenderDayViewFragment, nav.getCurrentDestination().getId());
        assertEquals("", nav.getCurrentBackStackEntry().getArguments().getString("roomName"));
    }

    /** An offline router's event opens its error screen once, also when the screen's observer is handed it again. */
    @Test
    public void anOfflineRouterEventOpensItsScreenOnce() throws Throwable {
        StartSupport.startApp(RuntimeEnvironment.getApplication());
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).create().get();
        NavController nav = activity.getNavController();
        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getFragments().get(0);
        FragmentLiveDataObserver observer = new FragmentLiveDataObserver((BaseFragment<?>) screen, 4);
        ErrorEvent offline = new ErrorEvent(new Error("offline", false, false, false));
        observer.onChanged(offline);
        // As the live data hands its last value to the observer attached again with a new view.
        observer.onChanged(offline);
        assertEquals(R.id.equipmentOfflineErrorFragment, nav.getCurrentDestination().getId());
        nav.popBackStack();
        assertNotEquals(R.id.equipmentOfflineErrorFragment, nav.getCurrentDestination().getId());
    }
}
