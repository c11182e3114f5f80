/*
 * Finishes a suggest-registration activity with a RegistrationOutcome once the registration
 * promise settles. In mode 0 the resolved value is stored as the adaptive result; otherwise the
 * rejection value becomes the exception. In both cases the outcome is set as the activity's
 * result, the activity finishes and the same outcome object is returned.
 */
package app.http;

import com.dorrotro.android.client.appsdk.AppSDKException;
import com.dorrotro.android.client.appsdk.ResultType;
import com.dorrotro.android.client.appsdk.adaptive.AdaptiveResult;
import com.dorrotro.android.client.appsdk.adaptive.suggest.SuggestRegistrationActivity;
import com.dorrotro.android.client.utils.ActivityInOutParams;
import com.dorrotro.android.client.utils.Promise;

public final class RegisterResultListener implements Promise.Listener {
        // 0 handles a resolved promise, any other value a rejected one
        public final int mode;
        public final SuggestRegistrationActivity activity;
        public final RegistrationOutcome result;

        public RegisterResultListener(SuggestRegistrationActivity activity, RegistrationOutcome result, int mode) {
            this.mode = mode;
            this.activity = activity;
            this.result = result;
        }

        @Override
        public final Object onDone(Object data) {
            switch (mode) {
                case 0:
                    // Resolved data must be an AdaptiveResult.
                    result.adaptiveResult = (AdaptiveResult) data;
                    ActivityInOutParams.setResult(activity, result);
                    activity.finish();
                    return result;
                default:
                    // An AppSDKException is kept as it is; any other rejection value must be a
                    // Throwable and is wrapped with FAILURE, e.g. an IOException becomes a FAILURE
                    // exception with that IOException as its cause.
                    result.exception = data instanceof AppSDKException ? (AppSDKException) data
                            : new AppSDKException(ResultType.FAILURE, (Throwable) data);
                    ActivityInOutParams.setResult(activity, result);
                    activity.finish();
                    return result;
            }
        }
    }
