/*
 * Runs when an adaptive authentication round trip ends. An INCOMPLETE result opens
 * LorvoLiaActivity with a fragment tied to the same AuthSession, then starts that session again
 * without auto-start. Any other result goes back to the waiting side through resultHolder and
 * AdaptiveUI's resultSemaphore. The constructor sets the fields once, and the
 * FragmentFinishListeners built for the new session share them.
 */
package com.dorrotro.android.client.appsdk.adaptive;

import android.app.Activity;
import android.content.Intent;

import com.dorrotro.android.client.appsdk.adaptive.authenticate.AuthenticationController$AutoStart;
import com.dorrotro.android.client.appsdk.adaptive.authenticate.LorvoLiaActivity;
import com.dorrotro.android.client.utils.ActivityInOutParams;
import com.dorrotro.android.client.utils.Promise;

import app.holder.TaggedHolder;
import lorvolia.AuthFragmentFactory;
import lorvolia.AuthSession;
import lorvolia.LorvoLiaFragment;

public final class AuthResultListener implements Promise.Listener {
    public final AdaptiveUI adaptiveUi;
    public final AuthSession authSession;
    public final Activity activity;
    /**
     * Slot that the side waiting on resultSemaphore reads; this listener writes only its second
     * field.
     */
    public final TaggedHolder resultHolder;

    public AuthResultListener(AdaptiveUI adaptiveUi, AuthSession authSession, Activity activity, TaggedHolder resultHolder) {
        this.adaptiveUi = adaptiveUi;
        this.authSession = authSession;
        this.activity = activity;
        this.resultHolder = resultHolder;
    }

    @Override
    public final Object onDone(Object result) {
        AdaptiveResult adaptiveResult = (AdaptiveResult) result;
        // INCOMPLETE opens the adaptive authentication screen and continues the session. Success
        // goes to FragmentFinishListener kind 0 and error to kind 1, both with the same fragment.
        if (adaptiveResult.status.equals(AdaptiveStatus.INCOMPLETE)) {
            AuthFragmentFactory.getInstance();
            LorvoLiaFragment lorvoLiaFragment = new LorvoLiaFragment(0);
            lorvoLiaFragment.listener = null;
            lorvoLiaFragment.session = authSession;
            lorvoLiaFragment.started = true;
            Intent intent = new Intent(activity, LorvoLiaActivity.class);
            // The fragment is put on the intent before the activity starts.
            ActivityInOutParams.publish(lorvoLiaFragment, intent);
            activity.startActivity(intent);
            authSession
                    .start(activity, AuthenticationController$AutoStart.AUTO_NONE)
                    .then(new FragmentFinishListener(adaptiveUi, resultHolder, lorvoLiaFragment, 0))
                    .error(new FragmentFinishListener(adaptiveUi, resultHolder, lorvoLiaFragment, 1));
        } else {
            // Any other status is stored on the holder and the waiting side is released.
            resultHolder.second = adaptiveResult;
            // The release comes after the store, so the released waiter reads this result.
            adaptiveUi.resultSemaphore.release();
        }
        return null;
    }
}
