/*
 * Checked exception that carries a Status; its message is the status code, a colon, then the
 * status message, or empty text when that is null.
 */
package apiclient;

import com.google.android.gms.common.api.Status;

public class ApiException extends Exception {

    public final Status status;

    public ApiException(Status status) {
        super(status.getStatusCode() + ": " + (status.getStatusMessage() == null ? "" : status.getStatusMessage()));
        this.status = status;
    }
}
