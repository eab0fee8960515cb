// Stand-in for Facebook's facebook-core AppEventsLogger: the served one throws unless the SDK is
// initialised with an app id, so it cannot start offline. It reaches no network.
package com.facebook.appevents;

import android.app.Application;

/** App-event analytics; the stand-in records nothing. */
public final class AppEventsLogger {

    private AppEventsLogger() {
    }

    public static void activateApp(Application application) {
    }
}
