// Stands in for the app maker's helper library (ui.widget.toast.compat), which is served nowhere.
package ui.widget.toast.compat;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast factory of the maker's library; the stand-in hands out the platform Toast.
 */
public final class Toaster {

    private Toaster() {
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }
}
