package app.connection;

import com.google.android.gms.common.ConnectionResult;

/** A connection failed listener for Google services clients. */
public interface ConnectionFailedListener
{
    /** Called when the controller has a connection failure. */
    void onConnectionFailed(ConnectionResult connectionResult);
}
