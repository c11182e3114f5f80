/*
 * Promise listener that ends a fragment-hosted step. resultKind 0 stores the promise value as an
 * AdaptiveResult in the holder's second slot, and any other kind stores it as an AppSDKException
 * in the first slot. Both branches then finish the fragment's activity and release the AdaptiveUI
 * result semaphore, so the waiting thread reads whichever slot was filled.
 */
package com.dorrotro.android.client.appsdk.adaptive;

import android.app.Activity;

import com.dorrotro.android.client.appsdk.AppSDKException;
import com.dorrotro.android.client.utils.Promise;

import app.holder.TaggedHolder;
import lorvolia.LorvoLiaFragment;
import lorvolia.AuthFragment;

public final class FragmentFinishListener implements Promise.Listener {
    public final int resultKind;
    public final AdaptiveUI adaptiveUi;
    public final TaggedHolder resultHolder;
    public final AuthFragment dialogFragment;

    public FragmentFinishListener(AdaptiveUI adaptiveUi, TaggedHolder resultHolder, LorvoLiaFragment dialogFragment, int resultKind) {
        this.resultKind = resultKind;
        this.adaptiveUi = adaptiveUi;
        this.resultHolder = resultHolder;
        this.dialogFragment = dialogFragment;
    }

    @Override
    public final Object onDone(Object result) {
        switch (this.resultKind) {
            case 0:
                this.resultHolder.second = (AdaptiveResult) result;
                Activity activity = this.dialogFragment.getActivity();
                // getActivity() returns null once the fragment is detached, and finishing an
                // activity that is already finishing is skipped.
                if (activity != null && !activity.isFinishing()) {
                    activity.finish();
                }
                // Released last so the waiter only wakes after the holder is written and the
                // activity is closing.
                this.adaptiveUi.resultSemaphore.release();
                return null;
            default:
                this.resultHolder.first = (AppSDKException) result;
                Activity activity2 = this.dialogFragment.getActivity();
                if (activity2 != null && !activity2.isFinishing()) {
                    activity2.finish();
                }
                this.adaptiveUi.resultSemaphore.release();
                return null;
        }
    }
}
