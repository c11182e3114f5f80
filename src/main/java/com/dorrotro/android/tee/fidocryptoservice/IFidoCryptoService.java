/*
 * Binder interface for a crypto service with two calls that each return a string: process takes a
 * string, and processMatcher takes a byte id and a byte array. Callers turn an IBinder into this
 * interface with Stub.asInterface, which gives back the local object when it lives in the same
 * process and a Proxy otherwise. The Proxy writes the interface token and the arguments into a
 * Parcel and transacts. Stub.onTransact checks the token, reads the arguments in the same order,
 * calls the implementation, and replies with a no-exception marker followed by the string. Default
 * returns null from every method.
 */
package com.dorrotro.android.tee.fidocryptoservice;

public interface IFidoCryptoService extends android.os.IInterface
{
  /**
   * Interface token that Proxy writes and that enforceInterface checks in onTransact; both ends
   * must use the same value, or the call is rejected.
   */
  public static final java.lang.String DESCRIPTOR = "com.dorrotro.android.tee.fidocryptoservice.IFidoCryptoService";
  public static class Default implements com.dorrotro.android.tee.fidocryptoservice.IFidoCryptoService
  {
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
    @Override
    public java.lang.String process(java.lang.String input) {
      return null;
    }
    @Override
    public java.lang.String processMatcher(byte id, byte[] input) {
      return null;
    }
  }
  public static abstract class Stub extends android.os.Binder implements com.dorrotro.android.tee.fidocryptoservice.IFidoCryptoService
  {
    /**
     * Transaction codes are offsets from FIRST_CALL_TRANSACTION, and Proxy and Stub must use the
     * same numbering for each method.
     */
    public static final int TRANSACTION_process = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    public static final int TRANSACTION_processMatcher = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    public Stub() {
      // Registers this object under DESCRIPTOR so that queryLocalInterface finds it when the
      // caller is in the same process.
      this.attachInterface(this, DESCRIPTOR);
    }
    public static com.dorrotro.android.tee.fidocryptoservice.IFidoCryptoService asInterface(android.os.IBinder obj) {
      // A null binder yields null rather than a Proxy.
      if ((obj == null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin != null) && (iin instanceof com.dorrotro.android.tee.fidocryptoservice.IFidoCryptoService))) {
        return ((com.dorrotro.android.tee.fidocryptoservice.IFidoCryptoService) iin);
      }
      return new com.dorrotro.android.tee.fidocryptoservice.IFidoCryptoService.Stub.Proxy(obj);
    }
    @Override
    public android.os.IBinder asBinder() {
      return this;
    }
    @Override
    public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
      java.lang.String descriptor = DESCRIPTOR;
      // Only app-defined codes carry the interface token; system codes such as
      // INTERFACE_TRANSACTION are handled without checking it.
      if (code >= android.os.IBinder.FIRST_CALL_TRANSACTION
          && code <= android.os.IBinder.LAST_CALL_TRANSACTION) {
        data.enforceInterface(descriptor);
      }
      if (code == INTERFACE_TRANSACTION) {
        reply.writeString(descriptor);
        return true;
      }
      switch (code) {
        case TRANSACTION_process: {
          java.lang.String _arg0;
          _arg0 = data.readString();
          java.lang.String _result = this.process(_arg0);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_processMatcher: {
          byte _arg0;
          // Arguments are read in the same order Proxy wrote them: the byte id first, then the
          // array.
          _arg0 = data.readByte();
          byte[] _arg1;
          _arg1 = data.createByteArray();
          java.lang.String _result = this.processMatcher(_arg0, _arg1);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
      }
      // Codes that neither method handles fall through to Binder's default handling.
      return super.onTransact(code, data, reply, flags);
    }
    public static class Proxy implements com.dorrotro.android.tee.fidocryptoservice.IFidoCryptoService {
      public android.os.IBinder mRemote;
      public Proxy(android.os.IBinder remote) {
        mRemote = remote;
      }
      @Override
      public android.os.IBinder asBinder() {
        return mRemote;
      }
      public java.lang.String getInterfaceDescriptor() {
        return DESCRIPTOR;
      }
      @Override
      public java.lang.String process(java.lang.String input) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(input);
          mRemote.transact(Stub.TRANSACTION_process, _data, _reply, 0);
          // Rethrows any exception the service reported, before the result is read.
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          // Both parcels come from a pool and go back to it in the finally block, even when
          // transact throws.
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override
      public java.lang.String processMatcher(byte id, byte[] input) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeByte(id);
          _data.writeByteArray(input);
          mRemote.transact(Stub.TRANSACTION_processMatcher, _data, _reply, 0);
          _reply.readException();
          _result = _reply.readString();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
    }
  }
  public java.lang.String process(java.lang.String input) throws android.os.RemoteException;
  public java.lang.String processMatcher(byte id, byte[] input) throws android.os.RemoteException;
}
