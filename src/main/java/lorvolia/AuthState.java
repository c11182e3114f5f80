package lorvolia;

import com.dorrotro.android.client.utils.ActivityProxy;

import java.util.HashMap;
import java.util.List;

/**
 * Each event returns the state to store next. The defaults throw IllegalStateException for events
 * that a state does not handle.
 */
public interface AuthState
{
    default AuthState onUserName(AuthCallback state, ActivityProxy proxy, String userName, HashMap extras)
    {
        throw new IllegalStateException();
    }

    default AuthState onMethods(ActivityProxy proxy, AuthCallback state, List list)
    {
        throw new IllegalStateException();
    }

    default AuthState onStart(ActivityProxy proxy, AuthCallback state)
    {
        throw new IllegalStateException();
    }

    /**
     * This method has no default, so every state must handle failure.
     */
    AuthState onFailure(ActivityProxy proxy, AuthCallback state, List list, RuntimeException e);
}
