/*
 * Turns listener callbacks into LiveData updates: each callback wraps its arguments in an
 * OperationResult and posts it. postValue may be called from any thread, and values posted in
 * quick succession before the main thread runs can collapse to the latest one.
 */
package com.dorrotro.android.client.appsdk_plus;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;

public class OperationResultObserver implements IOperationResultListener {
    public final MutableLiveData liveData = new MutableLiveData();

    public MutableLiveData getLiveData() { return liveData; }

    @Override
    public void onComplete(OperationResultListener.ListenerOperationType operationType, OperationData results, HashMap<String, String> extras) {
        liveData.postValue(
                new OperationResult(
                        true,
                        operationType,
                        results,
                        null,
                        extras,
                        null));
    }

    @Override
    public void onFailure(OperationResultListener.ListenerOperationType operationType, RuntimeException error, HashMap<String, String> extras) {
        liveData.postValue(
                new OperationResult(
                        false,
                        operationType,
                        null,
                        error,
                        extras,
                        null));
    }

    /**
     * Session updates carry no operation type, so observers can tell them apart by a null type
     * together with non-null sessionData.
     */
    @Override
    public void onSessionDataUpdated(SessionData sessionData) {
        liveData.postValue(
                new OperationResult(
                        true,
                        null,
                        null,
                        null,
                        null,
                        sessionData));
    }
}
