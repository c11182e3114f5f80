package ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The local side of a binder interface: it registers itself under its descriptor and hands each
 * incoming call of the interface to handleTransaction.
 */
public abstract class BinderStub extends Binder implements IInterface {

    protected BinderStub(String descriptor) {
        if (descriptor != null) {
            attachInterface(this, descriptor);
        }
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** Handles one call of the interface; false when the code is not one of its calls. */
    public boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the user range (ping, dump, interface queries...) go to Binder itself.
        if (code > LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else if (getInterfaceDescriptor() != null) {
            data.enforceInterface(getInterfaceDescriptor());
        }
        return handleTransaction(code, data, reply, flags);
    }
}
