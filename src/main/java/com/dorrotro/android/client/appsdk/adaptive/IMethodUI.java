/*
 * Contract for adaptive method UIs. getInitData fills the chosen method from the candidates,
 * getUpdateData handles each server update, and both return an OperationState; finish ends the
 * method.
 */
package com.dorrotro.android.client.appsdk.adaptive;

import java.util.List;

/**
 * Interface for all the methods uis
 */
public interface IMethodUI {

    enum OperationType {
        REGISTRATION,
        AUTHENTICATION
    }

    enum OperationState {
        OP_INIT,
        OP_UPDATE,
        OP_SUCCESS,
        OP_CANCEL,
        OP_LOCKED,
    }

    OperationState getInitData(List<AdaptiveMethod> methods, AdaptiveMethod selectedMethod, OperationType operationType);

    OperationState getUpdateData(AdaptiveMethod selectedMethod);

    void finish(AdaptiveMethod method);
}
