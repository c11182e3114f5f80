/*
 * Delivers the service's post-init reply to a ServiceClient. On success it checks that the
 * returned binder's interface descriptor equals the client's expected descriptor and builds the
 * service interface. It then moves the client to state 4 from state 2 or 3, clears the last error
 * and notifies the optional state listener. On failure it forwards the result to the client's
 * optional failure listener.
 */
package app.connection;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.Preconditions;

public final class ConnectionInfoCallback extends ClientCallback
{

    public final IBinder binder;
    public final ServiceClient client;

    public ConnectionInfoCallback(ServiceClient client, int resultCode, IBinder iBinder, Bundle bundle)
    {
        super(client, resultCode, bundle);
        this.client = client;
        this.binder = iBinder;
    }

    @Override
    public final void onFailure(ConnectionResult connectionResult)
    {
        ServiceClient client = this.client;
        ConnectionFailedListener connectionFailedListener = client.connectionFailedListener;
        if (connectionFailedListener != null)
        {
            connectionFailedListener.onConnectionFailed(connectionResult);
        }
        connectionResult.getErrorCode();
        System.currentTimeMillis();
    }

    @Override
    public final boolean onSuccess()
    {
        IBinder iBinder = this.binder;
        ServiceClient client = this.client;
        String descriptor = null;
        try
        {
            // A null binder throws NullPointerException, which this catch does not handle; a
            // RemoteException from a dead service is logged and reported as false.
            Preconditions.checkNotNull(iBinder);
            descriptor = iBinder.getInterfaceDescriptor();
        }
        catch (RemoteException unused)
        {
            Log.w("GmsClient", "service probably died");
            return false;
        }
        if (client.getServiceDescriptor().equals(descriptor))
        {
            final IInterface serviceInterface = client.createServiceInterface(iBinder);
            if (serviceInterface != null)
            {
                // The move is tried from state 2 first, then from state 3; if the client is in
                // neither state, false is returned and no listener is notified.
                if (!ServiceClient.trySetState(client, 2, 4, serviceInterface) && !ServiceClient.trySetState(client, 3, 4, serviceInterface)) {
                    return false;
                }
                client.lastConnectionResult = null;
                ConnectionStateListener connectionStateListener = client.connectionStateListener;
                if (connectionStateListener != null)
                    connectionStateListener.onConnected();
                return true;
            }
            // A null interface from createServiceInterface also yields false with no state change.
            return false;
        }
        else
        {
            Log.w("GmsClient", "service descriptor mismatch: " + client.getServiceDescriptor() + "" + descriptor);
            return false;
        }
    }
}
