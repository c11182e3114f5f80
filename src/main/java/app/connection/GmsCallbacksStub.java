/*
 * Binder stub receiving callbacks from the remote service broker for one ServiceClient connection
 * attempt. Transactions are unmarshalled on the binder thread and turned into
 * ConnectionInfoCallback messages. Each message is posted to the client's handler with what 1 and
 * the stored clientId, so the result is processed on the handler's thread. After posting, the stub
 * drops its client reference. Transaction 3 also stores connection info on the client and may
 * update the shared telemetry configuration.
 */
package app.connection;

import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcel;
import android.util.Log;

import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.zzk;
import com.google.android.gms.internal.mlkit_vision_barcode.t9_2;

import ipc.BinderStub;
import ipc.ParcelReader;
import com.google.android.gms.common.internal.Preconditions;

public final class GmsCallbacksStub extends BinderStub
{

    public final int clientId;
    public ServiceClient client;

    public GmsCallbacksStub(ServiceClient client, int clientId)
    {
        super("com.google.android.gms.common.internal.IGmsCallbacks");
        this.client = client;
        this.clientId = clientId;
    }

    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags)
    {
        ConnectionInfoCallback errorCallback;
        int resultCode;
        Bundle bundle;
        zzk connectionInfo;
        // Code 1 reads the result code, service binder and optional Bundle in this order, which
        // must match the order the sender wrote them.
        if (code == 1)
        {
            resultCode = data.readInt();
            IBinder iBinder = data.readStrongBinder();
            bundle = (Bundle) ParcelReader.readParcelable(data, Bundle.CREATOR);
            ParcelReader.finishReading(data);
            t9_2.k(client, "onPostInitComplete can be called only once per call to getRemoteService");
            errorCallback = new ConnectionInfoCallback(client, resultCode, iBinder, bundle);
            Handler handler = client.handler;
            handler.sendMessage(handler.obtainMessage(1, clientId, -1, errorCallback));
            // Clearing client ends this stub's link to the client, so any later transaction sees a
            // null client.
            client = null;
        }
        else if (code == 2)
        {
            // Code 2 is read fully so the parcel is consumed; apart from the log, it is ignored.
            data.readInt(); // Not used
            bundle = (Bundle) ParcelReader.readParcelable(data, Bundle.CREATOR);
            ParcelReader.finishReading(data);
            Log.wtf("GmsClient", "received deprecated onAccountValidationComplete callback, ignoring", new Exception());
        }
        else if (code == 3)
        {
            resultCode = data.readInt();
            IBinder iBinder2 = data.readStrongBinder();
            connectionInfo = (zzk) ParcelReader.readParcelable(data, zzk.CREATOR);
            ParcelReader.finishReading(data);
            t9_2.k(client, "onPostInitCompleteWithConnectionInfo can be called only once per call togetRemoteService");
            // Connection info is required here and is stored on the client before the message is
            // posted.
            Preconditions.checkNotNull(connectionInfo);
            ServiceClient e2 = client;
            e2.connectionInfo = connectionInfo;
            if (e2.shouldReportTelemetry())
            {
                ConnectionTelemetryConfiguration connectionTelemetryConfiguration = connectionInfo.d;
                TelemetryConfigStore telemetryStore = TelemetryConfigStore.getInstance();
                RootTelemetryConfiguration rootTelemetryConfiguration = connectionTelemetryConfiguration == null ? null : connectionTelemetryConfiguration.a;

                synchronized (telemetryStore)
                {
                    // When the service sends no root configuration, the store is reset to the
                    // default configuration.
                    if (rootTelemetryConfiguration == null)
                    {
                        rootTelemetryConfiguration = TelemetryConfigStore.defaultConfiguration;
                        telemetryStore.configuration = rootTelemetryConfiguration;
                    }
                    else
                    {
                        RootTelemetryConfiguration rootTelemetryConfiguration2 = telemetryStore.configuration;
                        // Otherwise the received configuration replaces the stored one only if
                        // none is stored or its a is larger: stored a=1 with received a=3
                        // replaces, while received a=1 over stored a=3 keeps the old one.
                        if (rootTelemetryConfiguration2 == null || rootTelemetryConfiguration2.a < rootTelemetryConfiguration.a)
                        {
                            telemetryStore.configuration = rootTelemetryConfiguration;
                        }
                    }
                }
            }
            // The Bundle given to the callback comes from the connection info, not from the
            // parcel.
            bundle = connectionInfo.a;
            t9_2.k(client, "onPostInitComplete can be called only once per call to getRemoteService");
            ServiceClient client2 = client;
            errorCallback = new ConnectionInfoCallback(client2, resultCode, iBinder2, bundle);
            Handler handler2 = client2.handler;
            handler2.sendMessage(handler2.obtainMessage(1, clientId, -1, errorCallback));
            client = null;
        }
        else
        {
            // Unknown codes return false without writing a reply.
            return false;
        }
        reply.writeNoException();
        return true;
    }

}
