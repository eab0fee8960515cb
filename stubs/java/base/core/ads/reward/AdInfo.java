// Stand-in for the maker's ad library (base.core.ads.reward); it reaches no network.
package base.core.ads.reward;

/** The ad that an event is about. */
public class AdInfo {

    public final String name;

    public AdInfo(String name) {
        this.name = name;
    }
}
