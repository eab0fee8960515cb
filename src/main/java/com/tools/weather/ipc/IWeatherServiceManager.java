/*
 * Declares a Binder interface with no calls of its own beyond asBinder. Stub is the service-side
 * object, registered under a descriptor string. asInterface turns a received IBinder into this
 * interface: it returns the same-process Stub directly, or wraps a remote binder in Proxy.
 */
package com.tools.weather.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IWeatherServiceManager extends IInterface {

    public static abstract class Stub extends Binder implements IWeatherServiceManager {
        private static final String DESCRIPTOR = "com.tools.weather.ipc.IWeatherServiceManager";

        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            // Registering the descriptor lets queryLocalInterface on this binder return this
            // object when the caller runs in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Cast an IBinder object into an IWeatherServiceManager interface,
         * generating a proxy if needed.
         */
        public static IWeatherServiceManager asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A non-null result means the binder lives in this process, so no proxy or parceling
            // is needed.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IWeatherServiceManager))) {
                return ((IWeatherServiceManager) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // This is the only transaction handled here. It writes the descriptor so a client
                // can check the interface name, and every other code falls through to Binder's
                // default.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IWeatherServiceManager {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return remote;
            }

            public String getDescriptor() {
                return DESCRIPTOR;
            }
        }

    }
}
