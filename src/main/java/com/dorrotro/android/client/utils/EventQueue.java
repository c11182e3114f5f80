/*
 * Runs queued Runnables one at a time as BaseTask instances. triggerEvent starts a task only when
 * the queue was empty, and each finished task removes itself from the head and starts the next
 * one. After each runnable, the task finishes its ActivityProxy if one was given, even when the
 * runnable throws.
 */
package com.dorrotro.android.client.utils;

import java.util.ArrayList;

public class EventQueue {

    public final ArrayList<EventTask> events = new ArrayList();

    public class EventTask extends BaseTask<Void> {
        public final ActivityProxy activityProxy;
        public final Runnable runnable;
        public final String TAG = EventTask.class.getSimpleName();

        public EventTask(ActivityProxy activityProxy, Runnable runnable) {
            this.activityProxy = activityProxy;
            this.runnable = runnable;
        }

        @Override
        public void doInBackground(Void... params) {

            ActivityProxy cp = this.activityProxy;
            try {
                runnable.run();
            } finally {
                if (cp != null) {
                    cp.finish();
                }
                // Sits in finally so a throwing runnable still advances the queue instead of
                // stalling every later event.
                runNext();
            }
        }

        @Override
        public void handleException(RuntimeException re, Void... params) {
            Logger.e(TAG, "Failed to process event", re);
        }
    }

    public final synchronized void runNext() {
        // Removes the task that just finished, which is the head because only the head is ever
        // executed.
        events.remove(0);
        if (!events.isEmpty()) {
            EventTask et = events.get(0);
            et.execute();
        }
    }

    public synchronized void triggerEvent(ActivityProxy callerActivity, Runnable runnable) {
        EventTask eventTask = new EventTask(callerActivity, runnable);
        // Emptiness is checked before adding, so only an event arriving at an idle queue starts
        // itself; later ones wait for runNext.
        boolean isEmpty = events.isEmpty();
        events.add(eventTask);
        if (isEmpty) {
            eventTask.execute();
        }
    }
}
