/*
 * Adapts binder interface calls onto a WeatherProviderService. Each call that carries a token
 * first looks the token up through findClientIndex and does nothing if no client holds it, so join
 * must come before listener registration or data requests. The binder changes the service's shared
 * clients list directly, then calls the matching protected hook on the service once the change is
 * made. Version and config queries need no token and go straight to the service's abstract
 * methods.
 */
package com.tools.weather.ipc.service;

import android.os.IBinder;
import android.os.RemoteException;

import com.tools.weather.ipc.data.WeatherConfig;

class WeatherProviderBinder extends com.tools.weather.ipc.service.IWeatherProviderService.Stub {
    final WeatherProviderService service;

    WeatherProviderBinder(WeatherProviderService service) {
        this.service = service;
    }

    @Override
    public int getSupportMiniVersion() throws RemoteException {
        return this.service.serviceSupportMiniVersion();
    }

    @Override
    public void join(IBinder token, String clientName, int version) throws RemoteException {
        // A repeated join with a token that is already registered does nothing, so onClientJoin
        // fires once per token; tokens are matched by IBinder identity.
        if (this.service.findClientIndex(token) < 0) {
            WeatherProviderService.Client client = this.service.new Client(token, clientName, version);
            // Linking to death comes before adding, so if the token's process is already gone,
            // linkToDeath throws RemoteException and the client is never added.
            token.linkToDeath(client, 0);
            this.service.clients.add(client);
            this.service.onClientJoin(client);
        }
    }

    @Override
    public void leave(IBinder token) throws RemoteException {
        int clientIndex = this.service.findClientIndex(token);
        if (clientIndex >= 0) {
            WeatherProviderService.Client client = this.service.clients.get(clientIndex);
            this.service.clients.remove(client);
            // Unlinking uses the same flag as the linkToDeath call in join. The client's listeners
            // are killed before onClientLeave runs, so the hook sees a client that can no longer
            // broadcast.
            client.token.unlinkToDeath(client, 0);
            client.unbindListeners();
            this.service.onClientLeave(client);
        }
    }

    @Override
    public void registerWeatherDataListener(IBinder token, IWeatherDataListener listener) throws RemoteException {
        int clientIndex = this.service.findClientIndex(token);
        if (clientIndex >= 0) {
            WeatherProviderService.Client client = this.service.clients.get(clientIndex);
            // The hook runs even when the listener was already registered for this client.
            client.addListener(listener);
            this.service.onRegisterListener(client, listener);
        }
    }

    @Override
    public void requestCustomTypeData(IBinder token, String model) throws RemoteException {
        int clientIndex = this.service.findClientIndex(token);
        if (clientIndex >= 0) {
            this.service.executeRequestCustomData(this.service.clients.get(clientIndex), model);
        }
    }

    @Override
    public void requestData(IBinder token) throws RemoteException {
        int clientIndex = this.service.findClientIndex(token);
        if (clientIndex >= 0) {
            this.service.executeRequestData(this.service.clients.get(clientIndex));
        }
    }

    @Override
    public WeatherConfig requestWeatherConfig() throws RemoteException {
        return this.service.getWeatherConfig();
    }

    @Override
    public void unregisterWeatherDataListener(IBinder token, IWeatherDataListener listener) throws RemoteException {
        int clientIndex = this.service.findClientIndex(token);
        if (clientIndex >= 0) {
            WeatherProviderService.Client client = this.service.clients.get(clientIndex);
            client.removeListener(listener);
            this.service.onUnregisterListener(client, listener);
        }
    }
}
