/*
 * A step with two transitions, where onSuccess and onFailure2 each return the next step and throw
 * IllegalStateException unless overridden.
 */
package lorvolia;

import com.dorrotro.android.client.utils.ActivityProxy;

public interface AuthStep {
    default AuthStep onSuccess(ActivityProxy proxy, AuthCallback state) {
        throw new IllegalStateException();
    }

    default AuthStep onFailure2(ActivityProxy proxy, AuthCallback state) {
        throw new IllegalStateException();
    }
}
