package app.connection;

import com.google.android.gms.common.ConnectionResult;

/** Receives the outcome of a service connection attempt. */
public interface ConnectionResultListener
{
    /** Called with the result of the connection attempt. */
    void onConnectionResult(ConnectionResult connectionResult);
}
