/*
 * Keeps one process-wide count of running operations and posts true to its LiveData when the count
 * leaves zero and false when it returns to zero, unless display is suspended. suspend and resume
 * hide or re-show the indicator while counting continues, so each incCounter needs exactly one
 * matching decCounter.
 */
package com.dorrotro.android.client.utils;

import androidx.lifecycle.MutableLiveData;

public class ProgressIndicator {
    public static ProgressIndicator instance;
    public int counter = 0;
    public final MutableLiveData liveData = new MutableLiveData();
    public boolean suspended = false;

    public static synchronized ProgressIndicator getInstance() {
        ProgressIndicator progressIndicator;
        synchronized (ProgressIndicator.class) {
            if (instance == null) {
                instance = new ProgressIndicator();
            }
            progressIndicator = instance;
        }
        return progressIndicator;
    }

    public MutableLiveData getLiveData() {
        return liveData;
    }

    public void incCounter() {
        synchronized (this) {
            int i = this.counter + 1;
            this.counter = i;
            // Only the 0 to 1 transition posts, so nested operations cause a single show, matched
            // by the single hide on the 1 to 0 transition in decCounter.
            if (i == 1 && !this.suspended) {
                this.liveData.postValue(true);
            }
        }
    }

    public void decCounter() {
        synchronized (this) {
            if (this.counter != 0) {
                this.counter--;
                if (this.counter == 0 && !this.suspended) {
                    this.liveData.postValue(false);
                }
            } else {
                throw new IllegalStateException("Counter cannot be decremented");
            }
        }
    }

    public void suspend() {
        synchronized (this) {
            if (!this.suspended) {
                this.suspended = true;
                // Suspend posts false only while something is running and resume reposts true
                // under the same condition, so observers again track counter > 0.
                if (this.counter > 0) {
                    this.liveData.postValue(false);
                }
            }
        }
    }

    public void resume() {
        synchronized (this) {
            if (this.suspended) {
                this.suspended = false;
                if (this.counter > 0) {
                    this.liveData.postValue(true);
                }
            }
        }
    }
}
