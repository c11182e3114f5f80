/*
 * Advances the session's auth step from the event queue. Action 0 fails the current step with a
 * cancel exception, and any other action resumes it. Each branch stores the returned state as the
 * session's new step. If that call throws a RuntimeException, fail is called on the unchanged step
 * with it.
 */
package lorvolia;

import com.dorrotro.android.client.appsdk.AppSDKException;
import com.dorrotro.android.client.appsdk.ResultType;
import com.dorrotro.android.client.utils.ActivityProxy;

public final class StateRunnable implements Runnable
{
    public final int action;
    public final AuthSession controller;
    public final ActivityProxy proxy;
    /**
     * The view model, used as the callback; null here selects SYSTEM_CANCELED.
     */
    public final AuthCallback state;

    public StateRunnable(AuthSession authSession, ActivityProxy activityProxy, AuthViewModel authViewModel, int action) {
        this.action = action;
        this.controller = authSession;
        this.proxy = activityProxy;
        this.state = authViewModel;
    }

    @Override
    public void run()
    {
        AuthSession authSession = this.controller;
        switch (this.action)
        {
            case 0:
                try
                {
                    // With no callback the cancel uses SYSTEM_CANCELED, otherwise CANCELED, and no
                    // method list is passed.
                    authSession.step = authSession.step.fail(this.proxy, this.state, null,
                            new AppSDKException(this.state == null ? ResultType.SYSTEM_CANCELED : ResultType.CANCELED));
                    return;
                }
                catch (RuntimeException e)
                {
                    // If that fail throws, fail is called again with the new exception.
                    // A second throw propagates out of run.
                    authSession.step = authSession.step.fail(this.proxy, this.state, null, e);
                    return;
                }
            default:
                try
                {
                    authSession.step = authSession.step.resume(this.proxy, this.state);
                    return;
                }
                catch (RuntimeException e2)
                {
                    // If this fail throws, the exception leaves run and step keeps its old value,
                    // because the assignment never happens.
                    authSession.step = authSession.step.fail(this.proxy, this.state, null, e2);
                    return;
                }
        }
    }
}
