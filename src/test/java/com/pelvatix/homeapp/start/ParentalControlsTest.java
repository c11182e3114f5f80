package com.pelvatix.homeapp.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.pelvatix.homeapp.R;
import com.pelvatix.homeapp.app.dashboard.DashboardActivity;
import com.pelvatix.homeapp.databinding.PauseInternetBinding;
import com.pelvatix.homeapp.parentalcontrols.fragments.DeviceGroupDetailFragment;
import com.pelvatix.homeapp.parentalcontrols.fragments.PauseInternetFragment;
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlDetailsResponse;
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

import kotlinx.serialization.json.Json;

/** Parental controls from the launcher as the start runner builds it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParentalControlsTest {

    /**
     * The link that the home screen's device group sheet sends to adjust a pause opens the pause
     * screen for that group, ending at the scheduled time, which its +15 button moves a quarter hour on.
     */
    @Test
    public void thePauseLinkOpensTheGroupsPauseScreenAndItsPlusButtonAddsAQuarterHour() throws Throwable {
        Application host = RuntimeEnvironment.getApplication();
        HostKeyStoreProvider.install();
        StartSupport.startApp(host);
        ActivityController<DashboardActivity> launcher = Robolectric.buildActivity(DashboardActivity.class,
                new Intent(Intent.ACTION_MAIN).setClassName(host, DashboardActivity.class.getName())).create();
        DashboardActivity activity = launcher.get();
        // The session flow takes the app's layout once it is read (off the main thread); it is
        // handed on before the start, past the home screen's stop, as in SessionFlowTest. The
        // link comes once the session flow has opened its screen.
        Object layout = StartSupport.awaitLayout(activity);
        assertNotNull(layout);
        activity.onChanged(layout);
        ShadowLooper.idleMainLooper();
        launcher.start();
        ShadowLooper.idleMainLooper();

        activity.getNavController().navigate(Uri.parse("vzhome://pause-internet?id=g1&groupName=Kids&adjust=false"));
        ShadowLooper.idleMainLooper();
        Fragment navHost = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        PauseInternetFragment pause = (PauseInternetFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        PauseInternetBinding binding = (PauseInternetBinding) pause.withBinding(null);
        assertEquals(activity.getString(R.string.pause_internet_how_long_str, "Kids"), binding.pauseInternetHeading.getText().toString());
        assertTrue(binding.untilScheduledTime.isChecked());

        long end = pause.getUnpauseTime().getTimeInMillis();
        String shown = binding.startTimeTextView.getText().toString();
        binding.timeIncrease.performClick();
        assertEquals(end + 15 * 60_000L, pause.getUnpauseTime().getTimeInMillis());
        assertNotEquals(shown, binding.startTimeTextView.getText().toString());
    }

    /**
     * A group's details whose schedule holds an empty list of time segments leave the schedule
     * line as it is, and its time range reads as empty.
     */
    @Test
    public void detailsWithNoTimeSegmentLeaveTheScheduleAsItIs() {
        ParentalControlDetailsResponse details = Json.Default.decodeFromString(ParentalControlDetailsResponse.Companion.serializer(),
                "{\"accessType\":0,\"description\":\"\",\"devices\":[],\"enabled\":true,\"internetStatus\":\"active\","
                        + "\"name\":\"Kids\",\"parentalControlId\":\"g1\",\"schedule\":{\"timeSegments\":[]},\"timestamp\":0}");
        new DeviceGroupDetailFragment().showSchedule(details);
        assertEquals("", DeviceGroupDetailFragment.Companion.formatTimeRange(details.getSchedule()));
    }

    @After
    public void removeHostKeyStore() {
        Security.removeProvider(HostKeyStoreProvider.NAME);
    }
}
