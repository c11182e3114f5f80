/*
 * Listener registered with OperationResultListener by RegistrationController's constructor. Only
 * session data updates have an effect: they replace the controller's sessionData, so AdaptiveCore
 * calls that run afterwards use it. Completion and failure callbacks do nothing here. Outcomes of
 * operations the fragment started reach the user through resultLiveData and
 * OperationResultObserver instead.
 */
package app.media;

import com.dorrotro.android.client.appsdk_plus.IOperationResultListener;
import com.dorrotro.android.client.appsdk_plus.OperationResultListener;
import com.dorrotro.android.client.appsdk_plus.SessionData;

import java.util.HashMap;

public final class SessionDataListener implements IOperationResultListener {
    public final RegistrationController controller;

    public SessionDataListener(RegistrationController registrationController) {
        this.controller = registrationController;
    }

    @Override // com.dorrotro.android.client.appsdk_plus.IOperationResultListener
    public final void onComplete(OperationResultListener.ListenerOperationType listenerOperationType, IOperationResultListener.OperationData operationData, HashMap hashMap) {
    }

    @Override // com.dorrotro.android.client.appsdk_plus.IOperationResultListener
    public final void onFailure(OperationResultListener.ListenerOperationType listenerOperationType, RuntimeException runtimeException, HashMap hashMap) {
    }

    @Override // com.dorrotro.android.client.appsdk_plus.IOperationResultListener
    public final void onSessionDataUpdated(SessionData sessionData) {
        // Tasks read controller.sessionData when they run, so only tasks that run after this line
        // get the new value.
        this.controller.sessionData = sessionData;
    }
}
