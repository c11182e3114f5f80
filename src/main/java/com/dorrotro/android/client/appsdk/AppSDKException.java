/*
 * Unchecked exception that carries a ResultType, optional JSON details and the subsystem that
 * raised it. Each constructor starts the message with the result type's name. The fluent setters
 * return the same instance, so details can be attached in the throw expression, and toString adds
 * the JSON when it is set.
 */
package com.dorrotro.android.client.appsdk;

import com.google.gson.JsonObject;

public class AppSDKException extends RuntimeException{
    public static final String KEY_TRANSACTION_ID = "transactionID";
    public static final String KEY_FACET_ID = "facetId";
    public static final String KEY_CORRELATION_ID = "correlationId";
    public static final String KEY_OPERATION_TYPE = "operationType";
    public static final String KEY_ADDITIONAL_ERROR_INFO = "additionalErrorInfo";
    public static final String KEY_SERVER_STATUS_CODE = "serverStatusCode";
    public static final String KEY_HTTP_STATUS_CODE = "httpStatusCode";
    public static final String KEY_ADAPTIVE_METHOD = "adaptiveMethod";

    /**
     * Set by every constructor, which also calls name() on it, so a null type throws
     * NullPointerException.
     */
    public final ResultType resultType;
    public JsonObject additionalData = null;
    /**
     * Stays null until setSubSystem is called.
     */
    public SubSystem subSystem;

    public JsonObject getAdditionalData() {
        return additionalData;
    }

    public ResultType getResultType() {
        return resultType;
    }

    public SubSystem getSubSystem() {
        return subSystem;
    }

    public AppSDKException setAdditionalData(JsonObject additionalData) {
        this.additionalData = additionalData;
        return this;
    }

    public AppSDKException setSubSystem(SubSystem subSystem) {
        this.subSystem = subSystem;
        return this;
    }

    public AppSDKException(ResultType resultType) {
        super(resultType.name());
        this.resultType = resultType;
    }

    public AppSDKException(ResultType resultType, String message) {
        // For a type named NAME and the message "m", the message becomes "NAME : m".
        super(resultType.name()+" : "+message);
        this.resultType = resultType;
    }

    public AppSDKException(ResultType resultType, String message, Throwable throwable) {
        super(resultType.name()+" : "+message, throwable);
        this.resultType = resultType;
    }

    public AppSDKException(ResultType resultType, Throwable throwable) {
        super(resultType.name(), throwable);
        this.resultType = resultType;
    }

    @Override
    public String toString() {
        // Appends nothing when additionalData is null.
        return super.toString() +
                (additionalData != null ? ". Additional Data: " + additionalData : "");
    }

    public enum SubSystem {
        UAF,
        FIDO2,
        NON_FIDO,
        ADAPTIVE_ENGINE;
    }
}
