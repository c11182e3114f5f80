/*
 * Reports a connection outcome straight to the client's connectionResultListener: onSuccess passes
 * RESULT_SUCCESS and returns true, and onFailure passes the given result. The listener is used
 * without a null check, so it must be set before either method runs.
 */
package app.connection;

import com.google.android.gms.common.ConnectionResult;

public final class ErrorCallback extends ClientCallback {

    public final ServiceClient client;

    public ErrorCallback(ServiceClient client, int resultCode) {
        super(client, resultCode, null);
        this.client = client;
    }

    @Override
    public final void onFailure(ConnectionResult connectionResult) {
        ServiceClient client = this.client;

        client.connectionResultListener.onConnectionResult(connectionResult);
        connectionResult.getErrorCode();
        System.currentTimeMillis();
    }

    @Override
    public final boolean onSuccess()
    {
        ServiceClient client = this.client;
        client.connectionResultListener.onConnectionResult(ConnectionResult.RESULT_SUCCESS);
        return true;
    }
}
