// Stand-in for the maker's ad library (base.core.ads); it reaches no network.
package base.core.ads;

import android.content.Context;

/** Start-up hook of the ad stack; the stand-in has no SDK to start. */
public final class AdsInitializer {

    private AdsInitializer() {
    }

    public static void init(Context context) {
    }
}
