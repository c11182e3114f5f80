package com.dorrotro.android.client.utils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

/** Shows the SDK's progress to the user while the {@link ProgressIndicator} reports work. */
public interface IProgressObserver extends Observer<Boolean> {
    /** Starts following the progress indicator for as long as {@code owner} is alive. */
    void enable(LifecycleOwner owner);

    /** Stops following it and hides any progress shown. */
    void disable();
}
