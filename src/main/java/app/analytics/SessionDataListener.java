/*
 * Connects SDK operation callbacks to a FidoManager. The completion and failure callbacks are
 * ignored. Only a session update has an effect: it replaces the manager's session, so later
 * register calls use the newest SessionData.
 */
package app.analytics;

import com.dorrotro.android.client.appsdk_plus.IOperationResultListener;
import com.dorrotro.android.client.appsdk_plus.OperationResultListener;
import com.dorrotro.android.client.appsdk_plus.SessionData;

import java.util.HashMap;

public final class SessionDataListener implements IOperationResultListener
{
    public final FidoManager manager;

    public SessionDataListener(FidoManager _manager) { manager = _manager; }

    @Override // com.dorrotro.android.client.appsdk_plus.IOperationResultListener
    public void onComplete(OperationResultListener.ListenerOperationType type, IOperationResultListener.OperationData data, HashMap extras) {
    }

    @Override // com.dorrotro.android.client.appsdk_plus.IOperationResultListener
    public void onFailure(OperationResultListener.ListenerOperationType type, RuntimeException e, HashMap extras) {
    }

    /**
     * Writes straight into the manager's public field, so the new session takes effect without any
     * call on FidoManager.
     */
    @Override // com.dorrotro.android.client.appsdk_plus.IOperationResultListener
    public void onSessionDataUpdated(SessionData sessionData) { manager.session = sessionData; }
}
