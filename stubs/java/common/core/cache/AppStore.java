// Stands in for the maker's helper library (common.core.cache; also imported as
// shared.core.data.AppStore), which is served nowhere. Holds only what the app calls.
package common.core.cache;

import android.util.SparseArray;

import com.tools.weather.api.model.WeatherPager;
import com.tools.weather.api.model.WeatherSetModel;

/**
 * In-memory store shared by the city pages: the latest weather of each page by page number, and
 * the page the user is on.
 */
public class AppStore {

    private final SparseArray<WeatherSetModel> weathers = new SparseArray<>();
    private int currentPageNo = 0;

    public AppStore() {
    }

    public synchronized void saveWeather(WeatherPager pager, WeatherSetModel setModel) {
        if (pager == null || setModel == null) {
            return;
        }
        weathers.put(pager.getPageNo(), setModel);
    }

    public synchronized int getCurrentPageNo() {
        return currentPageNo;
    }

    public synchronized void setPosition(int position) {
        currentPageNo = position;
    }

    /**
     * Forgets every page's weather and goes back to page 0.
     */
    public synchronized void clear() {
        weathers.clear();
        currentPageNo = 0;
    }
}
