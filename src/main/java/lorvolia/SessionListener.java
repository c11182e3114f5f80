/*
 * Receives SDK operation callbacks for an auth session and acts on only one of them: each session
 * data update replaces the SessionData stored on the session. Completion and failure notifications
 * are received and ignored.
 */
package lorvolia;

import com.dorrotro.android.client.appsdk_plus.IOperationResultListener;
import com.dorrotro.android.client.appsdk_plus.OperationResultListener;
import com.dorrotro.android.client.appsdk_plus.SessionData;

import java.util.HashMap;

public final class SessionListener
        implements
        IOperationResultListener {
    /**
     * The session whose stored data is replaced on each update.
     */
    public final AuthSession controller;

    public SessionListener(AuthSession authSession) {
        this.controller = authSession;
    }

    /**
     * Does nothing, so completion results do not reach the session through this listener.
     */
    @Override // com.dorrotro.android.client.appsdk_plus.IOperationResultListener
    public final void onComplete(
            OperationResultListener.ListenerOperationType operationType,
            IOperationResultListener.OperationData operationData,
            HashMap<String, String> context) {
    }

    @Override // com.dorrotro.android.client.appsdk_plus.IOperationResultListener
    public final void onFailure(
            OperationResultListener.ListenerOperationType operationType,
            RuntimeException e,
            HashMap<String, String> context) {
    }

    @Override // com.dorrotro.android.client.appsdk_plus.IOperationResultListener
    public final void onSessionDataUpdated(SessionData sessionData) {
        // The object is stored as given, so later reads of the session field see this instance.
        this.controller.session = sessionData;
    }
}
