package com.dorrotro.android.client.appsdk_plus;

import com.google.gson.JsonObject;

import org.json.JSONArray;

import java.util.HashMap;

/** Told of the results of the SDK's registration and authentication operations. */
public interface IOperationResultListener {

    /** What a finished operation produced; each operation fills only the fields it knows. */
    class OperationData {
        public String username;
        public String protocolFamily;
        public JsonObject additionalInfo;
        /** Quick-authentication data as JSON text. */
        public String quickData;
        /** "platform" or "cross-platform". */
        public String authenticatorAttachment;
        public JSONArray registrations;
        /** The registration a delete or rename applied to. */
        public String handle;

        public OperationData() {
        }
    }

    void onComplete(OperationResultListener.ListenerOperationType operationType, OperationData results, HashMap<String, String> extras);

    void onFailure(OperationResultListener.ListenerOperationType operationType, RuntimeException error, HashMap<String, String> extras);

    default void onSessionDataUpdated(SessionData sessionData) {
    }
}
