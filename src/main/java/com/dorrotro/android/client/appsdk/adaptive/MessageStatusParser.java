/*
 * Decides what an adaptive server reply means for the client. From the request's operation and the
 * status already in result, process either throws an AppSDKException through reportFailure or
 * copies the response's method into the request so the exchange can go on. handleStatus is the
 * shared fallback and fills result on success, while handleMaxAttempts remaps FIDO statuses from
 * the method's error code. The parser writes only into result and request.method, and only reads
 * response and core.
 */
package com.dorrotro.android.client.appsdk.adaptive;

import com.dorrotro.android.client.appsdk.AppSDKException;
import com.dorrotro.android.client.appsdk.ResultType;

import java.util.HashMap;

public class MessageStatusParser {

    public final AdaptiveResult result;
    public final AdaptiveRequest request;
    public final AdaptiveResponse response;
    public final AdaptiveCore core;

    public MessageStatusParser(AdaptiveResult result, AdaptiveRequest request, AdaptiveResponse response, AdaptiveCore core) {
        this.result = result;
        this.request = request;
        this.response = response;
        this.core = core;
    }

    /**
     * request.method must be non-null; when the response carries no method, the request keeps its
     * previous one.
     */
    public final void syncMethod() {
        final AdaptiveMethod newInputData = response.method;
        if (newInputData != null) {
            request.method.copyFrom(newInputData);
        }
    }


    /**
     * Throws through reportFailure with the current status unless the status is
     * MAX_ATTEMPTS_REACHED for a FIDO Auth or FIDO OOB Auth method whose error code maps to
     * USER_CANCELED.
     */
    public final void handleMaxAttempts() {

        if (result.status == AdaptiveStatus.MAX_ATTEMPTS_REACHED && response.method != null) {
            if (("FIDO Auth".equals(response.method.type)) || ("FIDO OOB Auth".equals(response.method.type))) {
                if (response.method.errorCode != null) {
                    try {
                        // The remapped status replaces MAX_ATTEMPTS_REACHED, so the failure thrown
                        // below names it; a code such as 12a fails parseInt and takes the string
                        // lookup.
                        result.status = AdaptiveStatus.fromErrorCode(Integer.parseInt(response.method.errorCode));
                    } catch (NumberFormatException e) {
                        // Not numeric: look the status up by its string code
                        result.status = AdaptiveStatus.fromErrorCode(response.method.errorCode);
                    }

                    // This is the only normal return: the request takes the server's method,
                    // marked CANCELLED.
                    if (result.status.equals(AdaptiveStatus.USER_CANCELED)) {
                        request.method.copyFrom(response.method);
                        request.method.state = "CANCELLED";
                        return;
                    }

                }
            }
        }
        reportFailure(result.status, true);
    }

    /**
     * Never returns: core adds error details from request and response to the exception before it
     * is thrown. For operation Op, status S and isExpected false, the message is "Op failed with
     * unexpected error S".
     */
    public final void reportFailure(AdaptiveStatus status, final Boolean isExpected) {
        final String format = "%s failed with %s error %s";

        final ResultType ruleOrBase = AdaptiveErrorInfoHelper.adaptiveStatus2ResultType(status);
        AppSDKException ex = new AppSDKException(
                ruleOrBase,
                String.format(
                        format,
                        request.operation,
                        isExpected ? "" : "unexpected",
                        status
                )
        );
        core.populateErrorInfo(ex, request, response);
        throw ex;
    }

    /**
     * SUCCESS fills result only when session data exists and there is at least one user name,
     * taking the first name as userName. The three listed errors throw as expected failures, and
     * every other unlisted status throws as unexpected.
     */
    public final void handleStatus(AdaptiveStatus status) {
        switch (status) {
            case SUCCESS:
                if (response.sessionData != null && response.userNames != null && response.userNames.size() > 0) {
                    result.sessionData = response.sessionData;
                    result.profileData = new HashMap<>();
                    result.profileData.put("userName", response.userNames.get(0));
                    result.additionalInfo = response.additionalInfo;
                }
                // SUCCESS also syncs the method
            case INCOMPLETE:
                syncMethod();
                break;
            case INTERNAL_SERVER_ERROR:
            case SECURITY_EXCEPTION:
            case UNACCEPTABLE_CONTENT:
                reportFailure(status, true);
                break;

            default:
                reportFailure(status, false);
                break;

        }
    }

    /**
     * Operation ordinals outside 0 to 7 fall through with no action, and reordering either enum
     * silently changes which branch runs.
     */
    public void process() {

        // Cases follow the enum ordinals of the operation (and, for ordinal 1, of the status)
        switch (request.operation.ordinal()) {
            case 4:
                switch (result.status) {
                    case BAD_REQUEST:
                    case CLIENT_MESSAGE_IS_INCORRECT:
                    case RULESET_VERIFICATION_EXCEPTION:
                        reportFailure(result.status, true);
                        break;
                    case PARTIAL_SUCCESS:
                        syncMethod();
                        break;
                    default:
                        handleStatus(result.status);
                }
                break;
            case 2:
                switch (result.status) {
                    case MAX_ATTEMPTS_REACHED:
                        handleMaxAttempts();
                        break;
                    case OPERATION_EXPIRED:
                    case RULESET_VERIFICATION_EXCEPTION:
                        reportFailure(result.status, true);
                        break;
                    default:
                        handleStatus(result.status);
                }
                break;
            case 1:
                switch (result.status.ordinal()) {
                    case 0:
                    case 5:
                    case 8:
                        reportFailure(result.status, true);
                        break;
                    case 4:
                        reportFailure(result.status, false);
                        break;
                    // If status ordinal 13 is not MAX_ATTEMPTS_REACHED, handleMaxAttempts just
                    // throws with that status.
                    case 13:
                        handleMaxAttempts();
                        break;
                    case 3:
                    case 14:
                        syncMethod();
                        break;
                    default:
                        handleStatus(result.status);
                        break;
                }
                break;
            case 0:
                switch (result.status) {
                    case BAD_REQUEST:
                    case CLIENT_MESSAGE_IS_INCORRECT:
                    case RULESET_VERIFICATION_EXCEPTION:
                        reportFailure(result.status, true);
                        break;
                    default:
                        handleStatus(result.status);
                        break;
                }
                break;
            // For these two operations METHOD_FAILED syncs the server's method and throws nothing.
            case 5:
            case 6:
                switch (result.status) {
                    case METHOD_FAILED:
                        syncMethod();
                        break;
                    default:
                        handleStatus(result.status);
                }
                break;
            case 7:
            case 3:
                switch (result.status) {
                    // Here INCOMPLETE throws as unexpected instead of reaching handleStatus, which
                    // would only sync the method.
                    case INCOMPLETE:
                        reportFailure(result.status, false);
                        break;
                    case OPERATION_EXPIRED:
                        reportFailure(result.status, true);
                        break;
                    default:
                        handleStatus(result.status);
                }
                break;
        }
    }

}
