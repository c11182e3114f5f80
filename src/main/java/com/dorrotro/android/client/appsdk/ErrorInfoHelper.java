/*
 * Static helpers that record a failed operation's details in the additional-data JSON object of an
 * AppSDKException, each under its own key. Every setter goes through data(), which creates that
 * object on first use. A null value is skipped, so a missing detail leaves no key rather than a
 * JSON null.
 */
package com.dorrotro.android.client.appsdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Adds what is known of a failed operation to the additional data of its {@link AppSDKException}. */
public final class ErrorInfoHelper {

    private ErrorInfoHelper() {
    }

    /**
     * Creates the object lazily and stores it on the exception, so later calls add to the same
     * object; setting a key again replaces its earlier value.
     */
    public static JsonObject data(AppSDKException ex) {
        if (ex.additionalData == null) {
            ex.additionalData = new JsonObject();
        }
        return ex.additionalData;
    }

    public static void setCorrelationID(AppSDKException ex, String correlationId) {
        if (correlationId != null) {
            data(ex).addProperty(AppSDKException.KEY_CORRELATION_ID, correlationId);
        }
    }

    public static void setOperationType(AppSDKException ex, OperationType operationType) {
        if (operationType != null) {
            data(ex).addProperty(AppSDKException.KEY_OPERATION_TYPE, operationType.name());
        }
    }

    public static void setServerStatusCode(AppSDKException ex, String statusCode) {
        if (statusCode != null) {
            data(ex).addProperty(AppSDKException.KEY_SERVER_STATUS_CODE, statusCode);
        }
    }

    public static void setAdditionalErrorInfo(AppSDKException ex, JsonElement additionalErrorInfo) {
        if (additionalErrorInfo != null) {
            data(ex).add(AppSDKException.KEY_ADDITIONAL_ERROR_INFO, additionalErrorInfo);
        }
    }

    public static void setFacetId(AppSDKException ex, String facetId) {
        if (facetId != null) {
            data(ex).addProperty(AppSDKException.KEY_FACET_ID, facetId);
        }
    }
}
