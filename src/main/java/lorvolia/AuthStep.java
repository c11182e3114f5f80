package lorvolia;

import com.dorrotro.android.client.utils.ActivityProxy;

/**
 * Transitions a step does not override throw IllegalStateException, so an event that arrives in
 * the wrong step fails at once.
 */
public interface AuthStep {
    default AuthStep onNext(ActivityProxy proxy, AuthCallback state) {
        throw new IllegalStateException();
    }

    default AuthStep onCancel(ActivityProxy proxy, AuthCallback state) {
        throw new IllegalStateException();
    }
}
