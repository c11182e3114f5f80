// Stand-in for the FIDO vendor service AIDL (served by no registry here): the binder interface of
// a FIDO UAF client service. process hands a UAF request intent to the service, which answers
// through the listener. Stub is the service side, Stub.asInterface gives the client side.
package org.fidoalliance.aidl;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IUAFOperation extends IInterface {
    void process(Intent uafRequest, IUAFResponseListener listener) throws RemoteException;

    abstract class Stub extends Binder implements IUAFOperation {
        private static final String DESCRIPTOR = "org.fidoalliance.aidl.IUAFOperation";
        private static final int TRANSACTION_PROCESS = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object when the binder lives in this process, else a proxy that calls it. */
        public static IUAFOperation asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IUAFOperation) {
                return (IUAFOperation) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_PROCESS) {
                data.enforceInterface(DESCRIPTOR);
                Intent request = data.readInt() != 0 ? Intent.CREATOR.createFromParcel(data) : null;
                IUAFResponseListener listener = IUAFResponseListener.Stub.asInterface(data.readStrongBinder());
                process(request, listener);
                reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static final class Proxy implements IUAFOperation {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void process(Intent uafRequest, IUAFResponseListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (uafRequest != null) {
                        data.writeInt(1);
                        uafRequest.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    remote.transact(TRANSACTION_PROCESS, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
