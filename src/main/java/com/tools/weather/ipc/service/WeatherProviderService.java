/*
 * Runs a bound Android service that hands out one WeatherProviderBinder and keeps a list of joined
 * clients, each identified by the IBinder token it passed to join. Subclasses supply the weather
 * config, the minimum supported version and the two request handlers. When their data is ready,
 * they push it back through the notifyClient methods for one client or the notifyClients methods
 * for all. Each Client owns a RemoteCallbackList of listeners and has one broadcast method per
 * callback type. A client leaves the list through leave, or through binderDied when its process
 * dies.
 */
package com.tools.weather.ipc.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.tools.weather.ipc.data.WeatherConfig;
import com.tools.weather.ipc.data.WeatherPager;
import com.tools.weather.ipc.data.WeatherSetModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class WeatherProviderService extends Service {
    /**
     * Synchronized because binder calls arrive on binder pool threads; iterating it with for-each
     * still needs external locking to avoid ConcurrentModificationException, so the notifyClients
     * methods iterate a copy.
     */
    protected List<Client> clients = Collections.synchronizedList(new ArrayList<>());
    /**
     * Created once with this service, so every onBind returns the same binder and all clients
     * share this service's client list.
     */
    private final IWeatherProviderService.Stub binder = new WeatherProviderBinder(this);

    public final class Client implements IBinder.DeathRecipient {
        /**
         * RemoteCallbackList keys listeners by their binder, so registering the same listener
         * twice keeps one entry, and it drops listeners whose process dies.
         */
        private final RemoteCallbackList<IWeatherDataListener> listeners = new RemoteCallbackList<>();
        final IBinder token;
        private final String clientName;
        private final int version;

        /**
         * version is later passed to hookLoadedData, so subclasses can shape loaded data for each
         * client.
         */
        Client(@NonNull IBinder token, @NonNull String clientName, int version) {
            this.token = token;
            this.clientName = clientName;
            this.version = version;
        }

        void addListener(IWeatherDataListener iWeatherDataListener) {
            this.listeners.register(iWeatherDataListener);
        }

        @Override
        public void binderDied() {
            // Runs on a binder thread when the token's process dies; once the client is removed,
            // later lookups by that token find no client and the binder ignores its calls.
            if (WeatherProviderService.this.clients.indexOf(this) >= 0) {
                WeatherProviderService.this.clients.remove(this);
            }
        }

        void notifyConfigLoadedData(int dataType, String data) {
            // beginBroadcast must always be paired with finishBroadcast. The count is a snapshot,
            // so a listener registered during the loop only hears the next broadcast. The empty
            // catch skips just the listener that threw, and the rest are still called.
            int listenerCount = this.listeners.beginBroadcast();
            for (int i = 0; i < listenerCount; i++) {
                try {
                    this.listeners.getBroadcastItem(i).onLoadedData(dataType, data);
                } catch (RemoteException e) {
                }
            }
            this.listeners.finishBroadcast();
        }

        void notifyConfigSettingChanged(WeatherConfig weatherConfig, int types) {
            int listenerCount = this.listeners.beginBroadcast();
            for (int i = 0; i < listenerCount; i++) {
                try {
                    this.listeners.getBroadcastItem(i).onWeatherConfigSettingChanged(weatherConfig, types);
                } catch (RemoteException e) {
                }
            }
            this.listeners.finishBroadcast();
        }

        void notifyLocaleWeatherPage(WeatherPager weatherPager) {
            int listenerCount = this.listeners.beginBroadcast();
            for (int i = 0; i < listenerCount; i++) {
                try {
                    this.listeners.getBroadcastItem(i).onLoadWeatherPager(weatherPager);
                } catch (RemoteException e) {
                }
            }
            this.listeners.finishBroadcast();
        }

        /**
         * Only the error code reaches listeners; the data dataType in the first argument is not
         * forwarded.
         */
        void notifyRequestError(int dataType, int errCode) {
            int listenerCount = this.listeners.beginBroadcast();
            for (int i = 0; i < listenerCount; i++) {
                try {
                    this.listeners.getBroadcastItem(i).onRequestError(errCode);
                } catch (RemoteException e) {
                }
            }
            this.listeners.finishBroadcast();
        }

        void notifyWeatherDataLoaded(WeatherSetModel weatherSetModel) {
            int listenerCount = this.listeners.beginBroadcast();
            for (int i = 0; i < listenerCount; i++) {
                try {
                    this.listeners.getBroadcastItem(i).onLoadWeatherData(weatherSetModel);
                } catch (RemoteException e) {
                }
            }
            this.listeners.finishBroadcast();
        }

        void removeListener(IWeatherDataListener iWeatherDataListener) {
            this.listeners.unregister(iWeatherDataListener);
        }

        void unbindListeners() {
            // kill unregisters every listener and makes the list refuse later registrations, so a
            // Client cannot be reused once it has left.
            this.listeners.kill();
        }
    }

    /**
     * Compares tokens by reference and returns null when no client holds the token; the notify
     * methods accept null and do nothing with it.
     */
    protected final Client findClient(IBinder token) {
        for (int i = 0; i < this.clients.size(); i++) {
            if (this.clients.get(i).token == token) {
                return this.clients.get(i);
            }
        }
        return null;
    }

    /**
     * Same identity search as findClient, but it returns the position, or -1 when the token is
     * absent; the binder treats any negative result as an unknown client.
     */
    final int findClientIndex(IBinder token) {
        for (int i = 0; i < this.clients.size(); i++) {
            if (this.clients.get(i).token == token) {
                return i;
            }
        }
        return -1;
    }

    protected abstract void executeRequestCustomData(Client client, String key);

    protected abstract void executeRequestData(Client client);

    protected final int getClientConnectedNum() {
        return this.clients.size();
    }

    protected abstract WeatherConfig getWeatherConfig();

    // Turns loaded data into the string sent to a client; subclasses may adapt it per client version.
    protected String hookLoadedData(int version, int dataType, Object data) {
        // Default ignores version and dataType. For example, data whose toString gives "12"
        // reaches every client as "12", and null data is sent as null.
        return data == null ? null : data.toString();
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // The intent is not inspected, so every bind receives the same binder.
        return this.binder;
    }

    /**
     * This and the next three empty hooks are called by the binder after a client is added or
     * removed, or after a listener is registered or unregistered.
     */
    protected void onClientJoin(Client client) {
    }

    protected void onClientLeave(Client client) {
    }

    protected void onRegisterListener(Client client, IWeatherDataListener listener) {
    }

    protected void onUnregisterListener(Client client, IWeatherDataListener listener) {
    }

    protected final void notifyClientConfigSettingChanged(Client client, WeatherConfig config, int types) {
        if (client != null) {
            client.notifyConfigSettingChanged(config, types);
        }
    }

    protected final void notifyClientLoadedData(Client client, int dataType, Object data) {
        if (client != null) {
            // hookLoadedData runs once per client with that client's version, so through
            // notifyClientsLoadedData two clients of different versions can receive different
            // strings for the same data.
            client.notifyConfigLoadedData(dataType, hookLoadedData(client.version, dataType, data));
        }
    }

    protected final void notifyClientLocalWeatherPage(Client client, WeatherPager pager) {
        // A null pager is dropped with no callback, whereas the config, loaded-data and error
        // notifications pass null values on to listeners.
        if (client != null && pager != null) {
            client.notifyLocaleWeatherPage(pager);
        }
    }

    protected final void notifyClientRequestError(Client client, int dataType, int errCode) {
        if (client != null) {
            client.notifyRequestError(dataType, errCode);
        }
    }

    protected final void notifyClientWeatherDataLoaded(Client client, WeatherSetModel data) {
        // Null data is likewise dropped without reaching any listener.
        if (client != null && data != null) {
            client.notifyWeatherDataLoaded(data);
        }
    }

    protected final void notifyClientsConfigSettingChanged(WeatherConfig config, int dataType) {
        for (Client client : new ArrayList<>(this.clients)) {
            notifyClientConfigSettingChanged(client, config, dataType);
        }
    }

    protected final void notifyClientsLoadedData(int dataType, Object data) {
        for (Client client : new ArrayList<>(this.clients)) {
            notifyClientLoadedData(client, dataType, data);
        }
    }

    protected final void notifyClientsLocalWeatherPage(WeatherPager pager) {
        for (Client client : new ArrayList<>(this.clients)) {
            notifyClientLocalWeatherPage(client, pager);
        }
    }

    protected final void notifyClientsRequestError(int dataType, int errCode) {
        for (Client client : new ArrayList<>(this.clients)) {
            notifyClientRequestError(client, dataType, errCode);
        }
    }

    protected final void notifyClientsWeatherDataLoaded(WeatherSetModel data) {
        for (Client client : new ArrayList<>(this.clients)) {
            notifyClientWeatherDataLoaded(client, data);
        }
    }

    /**
     * Sent to clients through the binder's getSupportMiniVersion.
     */
    protected abstract int serviceSupportMiniVersion();
}
