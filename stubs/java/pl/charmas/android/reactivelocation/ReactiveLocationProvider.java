// Stand-in for android-reactive-location's ReactiveLocationProvider (Play services location),
// which is not served here. Holds only the member the app calls; it gives no fix.
package pl.charmas.android.reactivelocation;

import android.content.Context;
import android.location.Location;

import rx.Observable;

/**
 * Play services' fused location, which is not on this device: no fix.
 */
public class ReactiveLocationProvider {

    public ReactiveLocationProvider(Context context) {
    }

    /** Completes empty. */
    public Observable<Location> getLastKnownLocation() {
        return Observable.empty();
    }
}
