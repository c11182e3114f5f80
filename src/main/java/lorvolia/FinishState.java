/*
 * Ends an authentication session. It sets the job result's status from the session's autoStart
 * value, then passes the result to the waiting promise at most once. Later failures leave the
 * session in this state.
 */
package lorvolia;

import com.dorrotro.android.client.appsdk.adaptive.AdaptiveMethod;
import com.dorrotro.android.client.appsdk.adaptive.AdaptiveStatus;
import com.dorrotro.android.client.utils.ActivityProxy;
import com.dorrotro.android.client.utils.Promise;

import java.util.List;
import com.google.android.gms.common.internal.Preconditions;

// Terminal step: resolves the result promise.
public final class FinishState implements AuthState, AuthStep {

    public final AuthSession session;

    public FinishState(AuthSession session) {

        this.session = session;
    }

    @Override
    public final AuthState fail(ActivityProxy activityProxy,
                                AuthCallback callback,
                                List<AdaptiveMethod> methods,
                                RuntimeException e) {

        // Failures at this point are ignored.
        return this;
    }

    public final void finish() {

        AuthSession session = this.session;

        // The autoStart ordinal is looked up in AutoStartSwitchMap: case 1 sets SUCCESS, case 2
        // sets INCOMPLETE, and any other number leaves the result's status as it was.
        switch (AutoStartSwitchMap.$SwitchMap$com$dorrotro$android$client$appsdk$adaptive$authenticate$AuthenticationController$AutoStart[session.autoStart.ordinal()])
        {
            case 1:
                session.authJob.getResult().status = AdaptiveStatus.SUCCESS;
                break;

            case 2:
                session.authJob.getResult().status = AdaptiveStatus.INCOMPLETE;
                break;

            default:
                break;
        }

        Promise result = session.resultPromise;
        // The field is cleared before resolving, so a second finish call finds null and resolves
        // nothing.
        session.resultPromise = null;

        if (result != null) {
            result.resolve(session.authJob.getResult());
        }

        // Throws if this runs on the main thread.
        Preconditions.checkNotMainThread();
    }
}
