/*
 * Final ApiException subtype that only passes its status to the parent.
 */
package apiclient;

import com.google.android.gms.common.api.Status;

public final class ApiStatusException extends ApiException {
    public ApiStatusException(Status status) {
        super(status);
    }
}
