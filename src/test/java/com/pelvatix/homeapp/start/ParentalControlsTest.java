package com.pelvatix.homeapp.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.pelvatix.homeapp.R;
import com.pelvatix.homeapp.app.dashboard.DashboardActivity;
import com.pelvatix.homeapp.databinding.PauseInternetBinding;
import com.pelvatix.homeapp.parentalcontrols.fragments.AssignDevicesFragment;
import com.pelvatix.homeapp.parentalcontrols.fragments.DeviceGroupDetailFragment;
import com.pelvatix.homeapp.parentalcontrols.fragments.PauseInternetFragment;
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlDetailsResponse;
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlDevice;
import app.binding.AssignDevicesBinding;
import app.context.ContextProvider;
import app.di.hilt.InflaterContextWrapper;
import app.parentalcontrol2.DeviceListViewModel;
import app.parentalcontrols.ui.AssignDevicesStateHandler;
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
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.security.Security;
import java.util.Collections;

import kotlin.LazyKt;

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

    /** The parental controls' view model, made as the screens' nav graph makes it, in [store]. */
    private static DeviceListViewModel deviceListViewModel(ViewModelStore store, Application app) {
        return new ViewModelProvider(store, new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new DeviceListViewModel(app);
            }
        }).get(DeviceListViewModel.class);
    }

    /**
     * Closing the parental controls (their view model is cleared) removes the photos they took,
     * and leaves the rest of the app's cache alone.
     */
    @Test
    public void closingTheParentalControlsRemovesTheirPhotosOnly() throws Throwable {
        Application app = StartSupport.startApp(RuntimeEnvironment.getApplication());
        File other = new File(ContextProvider.get().getCacheDir(), "other-cached-file");
        Files.write(other.toPath(), new byte[] {1});
        ViewModelStore store = new ViewModelStore();
        File photo = new File(deviceListViewModel(store, app).getCacheDir(), "1700000000000");
        Files.write(photo.toPath(), new byte[] {2});

        store.clear();

        assertFalse(photo.exists());
        assertTrue(other.exists());
    }

    /**
     * The assign devices screen shows its unassigned devices once one comes, after it showed that
     * there are none.
     */
    @Test
    public void anUnassignedDeviceShowsAfterTheNoDevicesState() throws Throwable {
        Application app = StartSupport.startApp(RuntimeEnvironment.getApplication());
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        DeviceListViewModel viewModel = deviceListViewModel(new ViewModelStore(), app);
        AssignDevicesFragment fragment = new AssignDevicesFragment();
        // Stands in for the attach and the nav graph's scope: the screen's context is the activity.
        fragment.componentContext = new InflaterContextWrapper(activity, fragment);
        fragment.contextReady = true;
        ReflectionHelpers.setField(fragment, "viewModel$delegate", LazyKt.lazyOf(viewModel));
        AssignDevicesBinding binding = AssignDevicesBinding.inflate(activity.getLayoutInflater());
        viewModel.getHistoryDevices().setValue(Collections.emptyList());
        viewModel.getPendingDevices().setValue(Collections.emptyList());
        viewModel.getEnrolledDevices().setValue(Collections.emptyList());
        new AssignDevicesStateHandler(fragment, 1).invoke(binding);
        assertEquals(View.GONE, binding.unAssignConstrain.getVisibility());

        viewModel.getEnrolledDevices().setValue(Collections.singletonList(new ParentalControlDevice(
                "00:11:22:33:44:55", null, null, true, "Tablet", null, null, null, null, null, null, null, null)));
        new AssignDevicesStateHandler(fragment, 1).invoke(binding);

        assertEquals(View.VISIBLE, binding.unAssignConstrain.getVisibility());
    }

    @After
    public void removeHostKeyStore() {
        Security.removeProvider(HostKeyStoreProvider.NAME);
    }
}
