/*
 * Defines a state of the authentication flow, where each call returns the state that follows. The
 * two start calls and resume throw IllegalStateException unless a state overrides them, so a state
 * accepts only the calls it implements, and every state has to implement fail.
 */
package lorvolia;

import com.dorrotro.android.client.appsdk.adaptive.AdaptiveMethod;
import com.dorrotro.android.client.utils.ActivityProxy;

import java.util.HashMap;
import java.util.List;

public interface AuthState
{
    default AuthState startWithUsername(AuthCallback state, ActivityProxy proxy, String userName, HashMap<String, String> extras)
    {
        throw new IllegalStateException();
    }

    default AuthState startWithMethods(ActivityProxy proxy, AuthCallback state, List<AdaptiveMethod> list)
    {
        throw new IllegalStateException();
    }

    default AuthState resume(ActivityProxy proxy, AuthCallback state)
    {
        throw new IllegalStateException();
    }

    /**
     * StateRunnable passes a null method list here.
     */
    AuthState fail(ActivityProxy proxy, AuthCallback state, List<AdaptiveMethod> list, RuntimeException e);
}
