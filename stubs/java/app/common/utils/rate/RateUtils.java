// Stands in for the maker's rating helper library (app.common.utils.rate), which is served nowhere:
// only the members the app calls, opening the store page with an ACTION_VIEW intent.
package app.common.utils.rate;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

public class RateUtils {

    private RateUtils() {
    }

    /** The store page of this app: a market:// address for the app's own package. */
    public static String getRateTarget(Activity activity) {
        return "market://details?id=" + activity.getPackageName();
    }

    /** Opens the target in the store app, or the same page on the web when no store app is there. */
    public static void launchRate(String target, Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(target)));
        } catch (ActivityNotFoundException e) {
            String web = "https://play.google.com/store/apps/details?id=" + Uri.parse(target).getQueryParameter("id");
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(web)));
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }
}
