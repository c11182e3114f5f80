/*
 * Promise listener that stores the promise's AppSDKException in the holder's first slot, then
 * releases the AdaptiveUI result semaphore so the thread waiting on it can read the error.
 */
package com.dorrotro.android.client.appsdk.adaptive;

import com.dorrotro.android.client.appsdk.AppSDKException;
import com.dorrotro.android.client.utils.Promise;

import app.holder.TaggedHolder;

public final class AuthErrorListener implements Promise.Listener {
    public final AdaptiveUI adaptiveUi;
    public final TaggedHolder resultHolder;

    public AuthErrorListener(AdaptiveUI adaptiveUi, TaggedHolder resultHolder) {
        this.adaptiveUi = adaptiveUi;
        this.resultHolder = resultHolder;
    }

    @Override
    public final Object onDone(Object result) {
        this.resultHolder.first = (AppSDKException) result;
        // Release comes after the write, so a thread acquiring the semaphore sees the stored
        // error.
        this.adaptiveUi.resultSemaphore.release();
        return null;
    }
}
