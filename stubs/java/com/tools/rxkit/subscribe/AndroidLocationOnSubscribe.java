// Stands in for the app maker's helper library (com.tools.rxkit), which is served nowhere.
package com.tools.rxkit.subscribe;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.Subscriptions;

/**
 * The device's location from Android's LocationManager: the newest last known location of the
 * enabled providers, else one fresh update. Emits it and completes; completes empty when no
 * provider is enabled or no update arrives in time; fails without a location permission.
 */
public final class AndroidLocationOnSubscribe implements Observable.OnSubscribe<Location> {

    private static final long UPDATE_TIMEOUT_SECONDS = 30L;

    private final Context context;

    private AndroidLocationOnSubscribe(Context context) {
        this.context = context;
    }

    public static Observable<Location> create(Context context) {
        return Observable.create(new AndroidLocationOnSubscribe(context.getApplicationContext()))
                .timeout(UPDATE_TIMEOUT_SECONDS, TimeUnit.SECONDS, Observable.<Location>empty());
    }

    @Override
    public void call(final Subscriber<? super Location> subscriber) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            subscriber.onError(new SecurityException("No location permission"));
            return;
        }
        final LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = manager == null ? null : manager.getProviders(true);
        if (providers == null || providers.isEmpty()) {
            subscriber.onCompleted();
            return;
        }
        Location best = null;
        for (String provider : providers) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        if (best != null) {
            subscriber.onNext(best);
            subscriber.onCompleted();
            return;
        }
        final LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                manager.removeUpdates(this);
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(location);
                    subscriber.onCompleted();
                }
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        String provider = providers.contains(LocationManager.NETWORK_PROVIDER)
                ? LocationManager.NETWORK_PROVIDER : providers.get(0);
        manager.requestSingleUpdate(provider, listener, Looper.getMainLooper());
        subscriber.add(Subscriptions.create(() -> manager.removeUpdates(listener)));
    }
}
