/*
 * Immutable record of one listener callback, as OperationResultObserver posts it: the success
 * flag, the operation type, the data or the exception, the extras and the session data. Fields
 * that do not apply to that callback stay null.
 */
package com.dorrotro.android.client.appsdk_plus;

import java.util.HashMap;

public class OperationResult {
    public final Boolean isSucceeded;
    public final OperationResultListener.ListenerOperationType type;
    public final IOperationResultListener.OperationData result;
    public final RuntimeException exception;
    public final HashMap<String, String> extras;
    public final SessionData sessionData;

    public OperationResult(Boolean isSucceeded, OperationResultListener.ListenerOperationType type, IOperationResultListener.OperationData result, RuntimeException exception, HashMap<String, String> extras, SessionData sessionData) {
        this.isSucceeded = isSucceeded;
        this.type = type;
        this.result = result;
        this.exception = exception;
        this.extras = extras;
        this.sessionData = sessionData;
    }
}
