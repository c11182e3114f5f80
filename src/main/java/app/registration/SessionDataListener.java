/*
 * Keeps the SDK session current: each onSessionDataUpdated call writes the new data into
 * AppState's static sessionData, which ResultObserver reads when it reloads the list. Completion
 * and failure callbacks are ignored.
 */
package app.registration;

import com.dorrotro.android.client.appsdk_plus.IOperationResultListener;
import com.dorrotro.android.client.appsdk_plus.OperationResultListener;
import com.dorrotro.android.client.appsdk_plus.SessionData;

import java.util.HashMap;

/**
 * Listener used for updating {@link AppState#sessionData}.
 * @see IOperationResultListener
 */
public final class SessionDataListener implements IOperationResultListener
{
    public final AppState state;
    public SessionDataListener(AppState state) {this.state = state;}
    @Override
    public final void onComplete(OperationResultListener.ListenerOperationType type, OperationData data, HashMap extras){}
    @Override
    public final void onFailure(OperationResultListener.ListenerOperationType type, RuntimeException error, HashMap extras){}
    @Override
    public final void onSessionDataUpdated(SessionData data)
    {
        // Though written through an instance, sessionData is static, so every reader of AppState
        // sees the new session.
        state.sessionData = data;
    }
}
