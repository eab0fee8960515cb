/*
 * Binder callback through which the provider service pushes results to a client. The service holds
 * a Proxy that packs each call into a Parcel and sends it without waiting for a reply, while the
 * client's Stub subclass unpacks it in onTransact and calls the matching abstract method. A
 * nullable Parcelable argument travels as an int flag, either 1 followed by the object or 0 alone.
 * Both sides must read and write fields in the same order, and transaction codes tie each Proxy
 * method to its onTransact case, so both processes need the same numbering.
 */
package com.tools.weather.ipc.service;

import com.tools.weather.ipc.data.WeatherConfig;
import com.tools.weather.ipc.data.WeatherPager;
import com.tools.weather.ipc.data.WeatherSetModel;

/**
 * Client callback of IWeatherProviderService, written as the aidl tool's Java output for a oneway
 * interface: the service's broadcasts never wait for a client.
 */
public interface IWeatherDataListener extends android.os.IInterface {

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements IWeatherDataListener {
        /**
         * Interface token that every Proxy call writes first and that enforceInterface checks; if
         * the two sides disagree, enforceInterface throws SecurityException and the method is
         * never reached.
         */
        private static final java.lang.String DESCRIPTOR = "com.tools.weather.ipc.service.IWeatherDataListener";

        /** Construct the stub and attach it to the interface. */
        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface find it, so
            // asInterface called in the same process returns the stub itself and skips
            // marshalling.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IWeatherDataListener interface, generating a proxy if
         * needed.
         */
        public static IWeatherDataListener asInterface(android.os.IBinder obj) {
            // A null binder, as when a client sent no listener, gives a null listener rather than
            // a Proxy around null.
            if ((obj == null)) {
                return null;
            }
            // Non-null only when the binder lives in this process; a binder from another process
            // gets wrapped in a new Proxy.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IWeatherDataListener))) {
                return ((IWeatherDataListener) iin);
            }
            return new IWeatherDataListener.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            // The stub is its own binder; a Proxy's asBinder instead returns the remote binder it
            // wraps.
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            switch (code) {
                // Answers the framework's descriptor query by writing DESCRIPTOR into the reply.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_onLoadedData: {
                    // Reads type and then data, in the order Proxy.onLoadedData wrote them;
                    // nothing goes into reply, because a oneway sender passes none.
                    data.enforceInterface(descriptor);
                    int _arg0 = data.readInt();
                    java.lang.String _arg1 = data.readString();
                    this.onLoadedData(_arg0, _arg1);
                    return true;
                }
                case TRANSACTION_onWeatherConfigSettingChanged: {
                    data.enforceInterface(descriptor);
                    WeatherConfig _arg0;
                    // A flag of 0 means the sender passed null; 1 means a WeatherConfig follows,
                    // which its CREATOR rebuilds before the type int is read.
                    if ((0 != data.readInt())) {
                        _arg0 = WeatherConfig.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    // type sits after the config's bytes, so it can be read only after the config
                    // has been consumed; reading it first would misalign every value.
                    int _arg1 = data.readInt();
                    this.onWeatherConfigSettingChanged(_arg0, _arg1);
                    return true;
                }
                case TRANSACTION_onLoadWeatherPager: {
                    data.enforceInterface(descriptor);
                    WeatherPager _arg0;
                    // Same null flag as above, this time for a WeatherPager.
                    if ((0 != data.readInt())) {
                        _arg0 = WeatherPager.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.onLoadWeatherPager(_arg0);
                    return true;
                }
                case TRANSACTION_onRequestError: {
                    data.enforceInterface(descriptor);
                    int _arg0 = data.readInt();
                    this.onRequestError(_arg0);
                    return true;
                }
                case TRANSACTION_onLoadWeatherData: {
                    data.enforceInterface(descriptor);
                    WeatherSetModel _arg0;
                    if ((0 != data.readInt())) {
                        _arg0 = WeatherSetModel.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.onLoadWeatherData(_arg0);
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
         * Sender side. Each call fills a pooled Parcel with the token and its arguments, transacts
         * on the remote binder, and recycles the Parcel in finally even when transact throws.
         */
        private static class Proxy implements IWeatherDataListener {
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
            public void onLoadedData(int type, java.lang.String data) throws android.os.RemoteException {
                // Only a data Parcel is needed: a oneway call gets no reply, so the reply argument
                // to transact is null.
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(type);
                    _data.writeString(data);
                    // FLAG_ONEWAY makes transact return once the data has been handed off. The
                    // client's method runs later, and any exception it throws does not come back
                    // to this caller.
                    mRemote.transact(Stub.TRANSACTION_onLoadedData, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    // Recycling in finally returns the Parcel to the pool on every path; the
                    // Parcel must not be touched afterwards.
                    _data.recycle();
                }
            }

            @Override
            public void onWeatherConfigSettingChanged(WeatherConfig config, int type) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The 1/0 flag lets the Stub tell a null config from a present one; the flags
                    // value 0 passed to writeToParcel marks an ordinary write, not a return value.
                    if ((config != null)) {
                        _data.writeInt(1);
                        config.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeInt(type);
                    mRemote.transact(Stub.TRANSACTION_onWeatherConfigSettingChanged, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onLoadWeatherPager(WeatherPager pager) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((pager != null)) {
                        _data.writeInt(1);
                        pager.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_onLoadWeatherPager, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onRequestError(int errCode) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(errCode);
                    mRemote.transact(Stub.TRANSACTION_onRequestError, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onLoadWeatherData(WeatherSetModel data) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((data != null)) {
                        _data.writeInt(1);
                        data.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_onLoadWeatherData, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
        }

        /**
         * Each code is FIRST_CALL_TRANSACTION plus the method's position. Inserting or reordering
         * methods shifts the numbers, and a peer holding different numbering would reach the wrong
         * case or fall through to default.
         */
        static final int TRANSACTION_onLoadedData = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onWeatherConfigSettingChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_onLoadWeatherPager = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_onRequestError = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_onLoadWeatherData = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    }

    /**
     * When the call comes through a Proxy, the implementation runs on a binder thread of the
     * receiving process, not on its main thread.
     */
    public void onLoadedData(int type, java.lang.String data) throws android.os.RemoteException;

    public void onWeatherConfigSettingChanged(WeatherConfig config, int type) throws android.os.RemoteException;

    public void onLoadWeatherPager(WeatherPager pager) throws android.os.RemoteException;

    public void onRequestError(int errCode) throws android.os.RemoteException;

    public void onLoadWeatherData(WeatherSetModel data) throws android.os.RemoteException;
}
