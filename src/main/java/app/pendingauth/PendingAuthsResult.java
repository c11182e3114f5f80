/*
 * Carries one fetch outcome from PendingAuthsTask to the observer: the list, the result type, and
 * a message that is null on success.
 */
package app.pendingauth;

import com.dorrotro.android.client.appsdk.ResultType;

import java.util.List;

public final class PendingAuthsResult {
    public final List pendingAuths;
    public final String message;
    public final ResultType resultType;

    public PendingAuthsResult(List pendingAuths, ResultType resultType, String message) {
        this.pendingAuths = pendingAuths;
        this.resultType = resultType;
        this.message = message;
    }
}
