// Stand-in for the maker's ad library (base.core.ads.reward); it reaches no network.
package base.core.ads.reward;

/** Whether a full-screen ad is on screen now. */
public final class AdDisplayState {

    private static volatile boolean showing;

    private AdDisplayState() {
    }

    public static void setShowing(boolean isShowing) {
        showing = isShowing;
    }

    public static boolean isShowing() {
        return showing;
    }
}
