/*
 * Bridges synchronous IMethodUI calls to subclass UI code. getInitData and getUpdateData run the
 * abstract UI hook, then read whatever onUICompleted recorded, so only results reported before the
 * hook returns are seen.
 */
package com.dorrotro.android.client.appsdk.adaptive;

import java.util.List;

public abstract class MethodUI implements IMethodUI {

    public AdaptiveMethod resultMethod = null;
    public OperationState operationState = OperationState.OP_CANCEL;
    public OperationType mOperationType;

    public abstract void getInitDataUI(List<AdaptiveMethod> list);

    public abstract void getUpdateDataUI(final AdaptiveMethod inOutMethod);

    @Override
    public OperationState getInitData(List<AdaptiveMethod> list, AdaptiveMethod inOutMethod, OperationType operationType) {
        mOperationType = operationType;
        getInitDataUI(list);
        if (resultMethod != null) {
            inOutMethod.copyFrom(resultMethod);
        }
        return operationState;
    }

    @Override
    public OperationState getUpdateData(AdaptiveMethod inOutMethod) {
        getUpdateDataUI(inOutMethod);
        if (resultMethod != null) {
            inOutMethod.data = resultMethod.data;
        }
        return operationState;
    }

    /**
     * A null method keeps the earlier resultMethod, so a later getUpdateData can copy data from a
     * previous step. operationState stays OP_CANCEL until this runs.
     */
    public void onUICompleted(AdaptiveMethod method, OperationState opState) {
        operationState = opState;
        if (method != null) {
            resultMethod = method;
        }
    }
}
