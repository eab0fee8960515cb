/*
 * Binder interface through which clients call the weather provider service. A client's Proxy packs
 * each call into a data Parcel and blocks in transact until the service's Stub subclass has run
 * the method and filled the reply. Every reply starts with an exception header that the Proxy
 * reads before any result, so an exception the service writes there is rethrown in the client.
 * Most calls carry an IBinder token for the caller, and listener arguments cross as binders that
 * onTransact turns back into IWeatherDataListener objects.
 */
package com.tools.weather.ipc.service;

import com.tools.weather.ipc.data.WeatherConfig;

/**
 * Weather provider interface for other apps, written as the aidl tool's Java output (there is no
 * .aidl in the tree). Transaction codes follow the method order below.
 */
public interface IWeatherProviderService extends android.os.IInterface {

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements IWeatherProviderService {
        /**
         * Token that each Proxy call writes first and that enforceInterface checks on arrival; a
         * mismatch makes enforceInterface throw SecurityException before any argument is read.
         */
        private static final java.lang.String DESCRIPTOR = "com.tools.weather.ipc.service.IWeatherProviderService";

        /** Construct the stub and attach it to the interface. */
        public Stub() {
            // Registering this object under DESCRIPTOR lets asInterface in the same process return
            // the stub directly instead of a Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IWeatherProviderService interface, generating a proxy if
         * needed.
         */
        public static IWeatherProviderService asInterface(android.os.IBinder obj) {
            // A null binder maps to a null service, so callers must check the result before use.
            if ((obj == null)) {
                return null;
            }
            // Non-null only for a binder in this process; a remote binder gets a new Proxy on each
            // call to asInterface.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IWeatherProviderService))) {
                return ((IWeatherProviderService) iin);
            }
            return new IWeatherProviderService.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            // Runs in the service process for each incoming call; on a two-way call the client
            // stays blocked until this returns with the reply filled.
            java.lang.String descriptor = DESCRIPTOR;
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                // writeNoException comes before the result because the Proxy's readException
                // consumes that header before readInt; swapping them would read the header as the
                // version.
                case TRANSACTION_getSupportMiniVersion: {
                    data.enforceInterface(descriptor);
                    int _result = this.getSupportMiniVersion();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_join: {
                    data.enforceInterface(descriptor);
                    // The token arrives as a reference to the caller's binder object, not a copy;
                    // clientName and version follow in the order Proxy.join wrote them.
                    android.os.IBinder _arg0 = data.readStrongBinder();
                    java.lang.String _arg1 = data.readString();
                    int _arg2 = data.readInt();
                    this.join(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_leave: {
                    data.enforceInterface(descriptor);
                    android.os.IBinder _arg0 = data.readStrongBinder();
                    this.leave(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_registerWeatherDataListener: {
                    data.enforceInterface(descriptor);
                    android.os.IBinder _arg0 = data.readStrongBinder();
                    // The listener crosses as a binder. asInterface gives a Proxy for a client in
                    // another process, the object itself for one in this process, and null when
                    // the client sent null.
                    IWeatherDataListener _arg1 = IWeatherDataListener.Stub.asInterface(data.readStrongBinder());
                    this.registerWeatherDataListener(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_requestCustomTypeData: {
                    data.enforceInterface(descriptor);
                    android.os.IBinder _arg0 = data.readStrongBinder();
                    java.lang.String _arg1 = data.readString();
                    this.requestCustomTypeData(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_requestData: {
                    data.enforceInterface(descriptor);
                    android.os.IBinder _arg0 = data.readStrongBinder();
                    this.requestData(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_requestWeatherConfig: {
                    data.enforceInterface(descriptor);
                    // A null config goes out as 0 alone; otherwise 1, then the config written with
                    // PARCELABLE_WRITE_RETURN_VALUE to mark it as a return value.
                    WeatherConfig _result = this.requestWeatherConfig();
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_unregisterWeatherDataListener: {
                    data.enforceInterface(descriptor);
                    android.os.IBinder _arg0 = data.readStrongBinder();
                    // This builds a new Proxy for the same listener binder, so an implementation
                    // that matches a listener against the one registered earlier should compare
                    // asBinder() results, not the Proxy objects.
                    IWeatherDataListener _arg1 = IWeatherDataListener.Stub.asInterface(data.readStrongBinder());
                    this.unregisterWeatherDataListener(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                // Codes outside this interface go to Binder, which handles its own system codes
                // and returns false for unknown ones.
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Client side. Every call is synchronous, with flags 0, so the calling thread waits for
         * the service's onTransact to finish; calling from the UI thread blocks it for the whole
         * round trip.
         */
        private static class Proxy implements IWeatherProviderService {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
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
            public int getSupportMiniVersion() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                // A second pooled Parcel receives the reply: the exception header and then any
                // result.
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // With flags 0, transact blocks until the service has filled _reply, or throws
                    // RemoteException, for example when the service process has died.
                    mRemote.transact(Stub.TRANSACTION_getSupportMiniVersion, _data, _reply, 0);
                    // readException rethrows an exception the service wrote in place of
                    // writeNoException. It must run before any result is read, because the header
                    // comes first in the reply.
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    // Both Parcels go back to the pool in finally, even when transact or
                    // readException throws; _result has already been copied out by then.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void join(android.os.IBinder token, java.lang.String clientName, int version) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The token is written as a strong binder, so the service receives a reference
                    // to the same object, not a copy.
                    _data.writeStrongBinder(token);
                    _data.writeString(clientName);
                    _data.writeInt(version);
                    mRemote.transact(Stub.TRANSACTION_join, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void leave(android.os.IBinder token) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(token);
                    mRemote.transact(Stub.TRANSACTION_leave, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void registerWeatherDataListener(android.os.IBinder token, IWeatherDataListener listener) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(token);
                    // A null listener is sent as a null binder, which the service's onTransact
                    // turns back into null.
                    _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_registerWeatherDataListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void requestCustomTypeData(android.os.IBinder token, java.lang.String model) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(token);
                    _data.writeString(model);
                    mRemote.transact(Stub.TRANSACTION_requestCustomTypeData, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void requestData(android.os.IBinder token) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(token);
                    mRemote.transact(Stub.TRANSACTION_requestData, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public WeatherConfig requestWeatherConfig() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                WeatherConfig _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_requestWeatherConfig, _data, _reply, 0);
                    _reply.readException();
                    // A flag of 0 means the service returned null; 1 means a WeatherConfig follows
                    // in the reply and its CREATOR rebuilds it.
                    if ((0 != _reply.readInt())) {
                        _result = WeatherConfig.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void unregisterWeatherDataListener(android.os.IBinder token, IWeatherDataListener listener) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(token);
                    // Same encoding as in registerWeatherDataListener, so the service receives the
                    // identical listener binder it saw at registration.
                    _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_unregisterWeatherDataListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Each code is FIRST_CALL_TRANSACTION plus the method's position below. Reordering or
         * inserting methods renumbers them, and a client holding a copy with different numbering
         * would call the wrong method.
         */
        static final int TRANSACTION_getSupportMiniVersion = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_join = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_leave = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_registerWeatherDataListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_requestCustomTypeData = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_requestData = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_requestWeatherConfig = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_unregisterWeatherDataListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
    }

    public int getSupportMiniVersion() throws android.os.RemoteException;

    public void join(android.os.IBinder token, java.lang.String clientName, int version) throws android.os.RemoteException;

    public void leave(android.os.IBinder token) throws android.os.RemoteException;

    /**
     * When a remote client calls this, it runs on a binder thread of the service process while
     * that client's thread waits for it to return.
     */
    public void registerWeatherDataListener(android.os.IBinder token, IWeatherDataListener listener) throws android.os.RemoteException;

    public void requestCustomTypeData(android.os.IBinder token, java.lang.String model) throws android.os.RemoteException;

    public void requestData(android.os.IBinder token) throws android.os.RemoteException;

    public WeatherConfig requestWeatherConfig() throws android.os.RemoteException;

    public void unregisterWeatherDataListener(android.os.IBinder token, IWeatherDataListener listener) throws android.os.RemoteException;
}
