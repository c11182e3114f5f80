/*
 * Binder plumbing for a single transaction. Proxy writes the interface token and the request
 * string into a Parcel and transacts. Stub.onTransact checks the token, calls the implementation's
 * sendRequest, then writes a no-exception header and the result. Both sides must keep the same
 * order: token then string in the request, exception header then string in the reply.
 */
package com.dorrotro.android.uaf.asm.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The binder interface of an ASM service: one UAF ASM request (JSON) in, its response (JSON) out.
 * Stub is the service side, Stub.asInterface the client side.
 */
public interface IUafAsmService extends IInterface {
    String sendRequest(String message) throws RemoteException;

    abstract class Stub extends Binder implements IUafAsmService {
        private static final String DESCRIPTOR = "com.dorrotro.android.uaf.asm.service.IUafAsmService";
        /**
         * Both sides must use the same code; any other code is handed to Binder.onTransact.
         */
        static final int TRANSACTION_SEND_REQUEST = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            // Registering under DESCRIPTOR lets queryLocalInterface in asInterface find this
            // object in its own process, so in-process calls skip parceling.
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object when the binder lives in this process, else a proxy that calls it. */
        public static IUafAsmService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IUafAsmService) {
                return (IUafAsmService) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_SEND_REQUEST) {
                // enforceInterface throws a SecurityException when the caller wrote a different
                // interface token.
                data.enforceInterface(DESCRIPTOR);
                String result = sendRequest(data.readString());
                // The exception header must come before the result, because Proxy calls
                // readException before readString.
                reply.writeNoException();
                reply.writeString(result);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static final class Proxy implements IUafAsmService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String sendRequest(String message) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(message);
                    remote.transact(TRANSACTION_SEND_REQUEST, data, reply, 0);
                    // readException rethrows an exception the remote side wrote into the reply;
                    // otherwise it consumes the header so readString gets the result.
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Both parcels are recycled even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
