// Stands in for the app maker's helper library (com.tools.rxkit), which is served nowhere.
package com.tools.rxkit.subscribe;

import android.content.Context;
import android.location.Location;

import rx.Observable;

/**
 * Location from the Baidu location SDK, which is not here: gives no fix and completes empty.
 */
public final class BaiduLocOnSubscribe {

    private BaiduLocOnSubscribe() {
    }

    public static Observable<Location> create(Context context) {
        return Observable.empty();
    }
}
