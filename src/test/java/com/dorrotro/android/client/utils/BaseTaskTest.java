/*
 * Checks that a BaseTask built with false, run synchronously through executeOnThisThread, leaves
 * the shared ProgressIndicator count as it found it.
 */
package com.dorrotro.android.client.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A task counts itself in the shared progress indicator only when it shows progress. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseTaskTest {

    @Test
    public void aTaskWithoutProgressLeavesAnotherTasksCountAlone() {
        ProgressIndicator indicator = ProgressIndicator.getInstance();
        // The singleton may still hold counts from other tests, so the check is made relative to
        // this value.
        int before = indicator.counter;
        // Takes the place of another running task's count, which the task below must not
        // decrement.
        indicator.incCounter();

        new BaseTask<Void>(false) {
            @Override
            public void doInBackground(Void... params) {
            }

            @Override
            public void handleException(RuntimeException e, Void... params) {
            }
        }.executeOnThisThread();

        assertEquals(before + 1, indicator.counter);
        // Undoes the increment so later tests start from the count this test found.
        indicator.decCounter();
    }
}
