/*
 * Starts HelperActivity through Robolectric, with and without ActivityInOutParams published for
 * its intent. With a caller, it requests both location permissions and releases resultSignal once
 * on creation and again when the answer arrives. It then finishes and drops the params. Without a
 * caller, it finishes at once and requests nothing.
 */
package com.dorrotro.android.client.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The helper screen that asks for the location permissions a location extension needs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HelperActivityTest {

    @Test
    public void asksForLocationAndReleasesTheCallerOnTheAnswer() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HelperActivity.class);
        // Publishing with this intent is what lets the activity find its caller's params; the
        // second test starts the same activity with nothing published.
        ActivityInOutParams params = ActivityInOutParams.publish(null, intent);

        ActivityController<HelperActivity> controller = Robolectric.buildActivity(HelperActivity.class, intent).create();
        HelperActivity activity = controller.get();

        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // The caller waits on the params until the screen is up; the screen was created.
        assertTrue(params.resultSignal.tryAcquire());

        // Only the fine permission is answered, and that is enough for the screen to finish and
        // release the caller.
        activity.onRequestPermissionsResult(0, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});

        assertTrue(activity.isFinishing());
        assertTrue(params.resultSignal.tryAcquire());
        // Once answered, the params are gone from the shared map, so a lookup for this activity
        // finds nothing.
        assertNull(ActivityInOutParams.findParams(activity));
    }

    @Test
    public void withoutACallerItClosesWithoutAsking() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HelperActivity.class);
        HelperActivity activity = Robolectric.buildActivity(HelperActivity.class, intent).create().get();

        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getLastRequestedPermission());
        // Passes only if no params are pending at all, including any from the first test, which
        // removes its own once answered.
        assertEquals(0, ActivityInOutParams.pendingParams.size());
    }
}
