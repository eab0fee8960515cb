// Stands in for the app maker's helper library (com.tools.rxkit), which is served nowhere.
package com.tools.rxkit.subscribe;

import android.content.Context;
import android.location.Location;

import com.tools.weather.api.ApiConfig;

import rx.Observable;

/**
 * Location from a Wi-Fi/cell lookup service, which cannot be reached here: gives no fix and
 * completes empty.
 */
public final class LocationSubscribe {

    private LocationSubscribe() {
    }

    public static Observable<Location> create(Context context, ApiConfig config) {
        return Observable.empty();
    }
}
