/*
 * Runs sign-up as a background task with the session's config and sign-up options. The session's
 * result promise is resolved with the outcome, and the activity is finished either way. On a
 * RuntimeException the registration error message, or the exception's own message, is shown as a
 * toast on the main thread.
 */
package lorvolia;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.dorrotro.android.client.appsdk.AppSDKException;
import com.dorrotro.android.client.appsdk.adaptive.AdaptiveResult;
import com.dorrotro.android.client.appsdk.adaptive.AdaptiveUI;
import com.dorrotro.android.client.utils.ActivityProxy;
import com.dorrotro.android.client.utils.BaseTask;

public final class SignUpTask extends BaseTask<Void> {
    public final ActivityProxy activityProxy;
    public final AuthSession session;

    public SignUpTask(AuthSession authSession, ActivityProxy activityProxy) {
        this.activityProxy = activityProxy;
        this.session = authSession;
    }

    @Override
    public final void doInBackground(Void... params) {
        ActivityProxy activityProxy = this.activityProxy;
        AuthSession authSession = this.session;
        try {
            AdaptiveResult adaptiveResult = new AdaptiveUI(authSession.config).signUp(activityProxy, authSession.signUpOptions);
            authSession.resultPromise.resolve(adaptiveResult);
        }
        finally {
            // Runs even when signUp throws, so the activity is always finished.
            activityProxy.finish();
        }
    }

    @Override
    public final void handleException(RuntimeException runtimeException, Void... params) {
        // For exceptions that are not SDK exceptions, getMessage may be null, and then no toast is
        // shown.
        String regErrorMessage = runtimeException instanceof AppSDKException ? ((AppSDKException) runtimeException).getResultType().getRegErrorMessage(this.activityProxy.getApplicationContext()) : runtimeException.getMessage();
        if (regErrorMessage != null) {
            final String message = regErrorMessage;
            // Posted to the main looper because toasts must be created and shown on the UI thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(activityProxy.getApplicationContext(), message, 0).show();
                }
            });
        }
    }
}
