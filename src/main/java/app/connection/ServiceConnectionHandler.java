/*
 * Android ServiceConnection that turns binding events into messages on the client's handler,
 * tagged with clientId. A connected binder is stored as the service broker under
 * serviceBrokerLock, and a what 7 message carrying an ErrorCallback is posted. A null binder posts
 * a what 4 or 5 failure, and disconnection clears the broker and posts what 6.
 */
package app.connection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

public final class ServiceConnectionHandler implements ServiceConnection
{
    public final ServiceClient client;
    public final int clientId;

    public ServiceConnectionHandler(ServiceClient client, int clientId)
    {
        this.client = client;
        this.clientId = clientId;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder)
    {
        if (iBinder == null)
        {
            ServiceClient client = this.client;
            int connectionState;
            synchronized (client.stateLock)
            {
                connectionState = client.connectionState;
            }

            int what = 4;
            // In state 3 the client is marked bindingFailed and what 5 is posted instead of 4;
            // both carry the client's current connection id and argument 16, so state 2 gives the
            // message (4, id, 16).
            if (connectionState == 3)
            {
                client.bindingFailed = true;
                what = 5;
            }
            Handler handler = client.handler;
            handler.sendMessage(handler.obtainMessage(what, client.currentConnectionId.get(), 16));
            return;
        }
        synchronized (client.serviceBrokerLock)
        {
            ServiceClient client2 = client;
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            ServiceBrokerProxy serviceBroker;
            // A local ServiceBrokerProxy is reused as-is; any other binder is wrapped in a new
            // proxy.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ServiceBrokerProxy))
            {
                serviceBroker = new ServiceBrokerProxy(iBinder);
            }
            else
            {
                serviceBroker = (ServiceBrokerProxy) queryLocalInterface;
            }
            client2.serviceBroker = serviceBroker;
        }
        ServiceClient client3 = client;
        int id = clientId;
        ErrorCallback errorCallback = new ErrorCallback(client3, 0);
        Handler handler2 = client.handler;
        handler2.sendMessage(handler2.obtainMessage(7, id, -1, errorCallback));
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName)
    {
        ServiceClient client = this.client;
        synchronized (client.serviceBrokerLock)
        {
            // The broker is cleared under the same lock that sets it, so setting and clearing
            // cannot interleave.
            client.serviceBroker = null;
        }
        int id = clientId;
        Handler handler = client.handler;
        handler.sendMessage(handler.obtainMessage(6, id, 1));
    }

}
