/*
 * Exercises the singleton ActivityTracker. An activity registers under an id from
 * generateActivityId, and updateActivity hands it a SetResultUpdater that sets the result and
 * finishes it. When no activity is registered under the id, the update is held and applied as soon
 * as an activity registers with that id again. Each test takes a fresh id because the tracker
 * outlives single tests.
 */
package com.dorrotro.android.client.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** A background result reaches the tracked activity, even one that registers after the result. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ActivityTrackerTest {

    @Test
    public void aResultForALiveActivityFinishesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityTracker tracker = ActivityTracker.getActivityTracker();
        int id = tracker.generateActivityId();
        tracker.onCreateActivity(id, activity);

        // The activity is registered and live, so the update is applied within this call.
        tracker.updateActivity(id, new ActivityTracker.SetResultUpdater(Activity.RESULT_OK, new Intent().putExtra("message", "m")));

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        assertEquals("m", Shadows.shadowOf(activity).getResultIntent().getStringExtra("message"));
    }

    @Test
    public void aResultWaitsForTheActivityToRegisterAgain() {
        ActivityTracker tracker = ActivityTracker.getActivityTracker();
        int id = tracker.generateActivityId();
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        tracker.onCreateActivity(id, first);
        // After this the id has no activity, so the next update cannot be applied yet.
        tracker.onDestroyActivity(id);

        tracker.updateActivity(id, new ActivityTracker.SetResultUpdater(Activity.RESULT_CANCELED, null));
        // The destroyed activity must not receive the held result.
        assertFalse(first.isFinishing());

        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        // Registering under the same id delivers the held result inside onCreateActivity, so the
        // new activity is finishing without any further call.
        tracker.onCreateActivity(id, second);
        assertTrue(second.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(second).getResultCode());
    }
}
