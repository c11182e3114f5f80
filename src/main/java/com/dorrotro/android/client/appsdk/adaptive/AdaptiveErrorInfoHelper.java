/*
 * Maps adaptive statuses onto SDK result types and records adaptive details in an exception's
 * additional data. It writes through ErrorInfoHelper.data, so both helpers fill the same object.
 */
package com.dorrotro.android.client.appsdk.adaptive;

import android.content.Context;

import com.dorrotro.android.client.appsdk.AppSDKException;
import com.dorrotro.android.client.appsdk.ErrorInfoHelper;
import com.dorrotro.android.client.appsdk.ResultType;
import com.google.gson.Gson;

/** The adaptive side of {@link ErrorInfoHelper}: statuses as result types, and method details. */
public final class AdaptiveErrorInfoHelper {

    private AdaptiveErrorInfoHelper() {
    }

    /**
     * Only three statuses get their own result type; null and every other status, INCOMPLETE
     * included, become FAILURE. For example, MAX_ATTEMPTS_REACHED gives USER_LOCKOUT.
     */
    public static ResultType adaptiveStatus2ResultType(AdaptiveStatus status) {
        if (status == null) {
            return ResultType.FAILURE;
        }
        switch (status) {
            case SUCCESS:
                return ResultType.SUCCESS;
            case USER_CANCELED:
                return ResultType.CANCELED;
            case MAX_ATTEMPTS_REACHED:
                return ResultType.USER_LOCKOUT;
            default:
                return ResultType.FAILURE;
        }
    }

    /** The exception for a failed status, with the result type's message for the user. */
    public static AppSDKException getAppSDKException(AdaptiveStatus status, Context context) {
        ResultType resultType = adaptiveStatus2ResultType(status);
        return new AppSDKException(resultType, resultType.getMessage(context));
    }

    public static void setOperationType(AppSDKException ex, AdaptiveOperation operation) {
        if (operation != null) {
            // Stores the operation's toString text under the key that
            // ErrorInfoHelper.setOperationType also uses, so whichever call runs last wins.
            ErrorInfoHelper.data(ex).addProperty(AppSDKException.KEY_OPERATION_TYPE, String.valueOf(operation));
        }
    }

    public static void setAdaptiveMethod(AppSDKException ex, AdaptiveMethod method) {
        if (method != null) {
            // Serializes the whole method into a JSON tree, so its fields appear as nested
            // properties.
            ErrorInfoHelper.data(ex).add(AppSDKException.KEY_ADAPTIVE_METHOD, new Gson().toJsonTree(method));
        }
    }
}
