/*
 * Root of the parsed feed: Simple XML fills the location, current conditions, planets, moon phases
 * and forecast, and the getters pass them on. The forecast lists are read through ForecastModel.
 * The class extends CacheEntry so the caches can store it, and it carries a source type that
 * loaders set.
 */
package com.tools.weather.apiv2.model;

import com.tools.weather.api.SourceTypeAware;
import com.tools.weather.api.cache.CacheEntry;

import java.util.List;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Root "adc_database" of the weather-data.asp feed; cached as JSON by the weather caches.
 */
@Default(value = DefaultType.FIELD, required = false)
@Root(name = "adc_database", strict = false)
public class WeatherDataSet extends CacheEntry implements SourceTypeAware {
    @Element(required = false)
    private LocalModel local;
    @Element(name = "currentconditions", required = false)
    private CurrentConditionModel currentConditions;
    @Element(required = false)
    private PlanetsModel planets;
    /**
     * The entries sit inside a moon wrapper element, one MoonPhaseBean each; null when the feed
     * has none.
     */
    @ElementList(name = "moon", type = MoonPhaseBean.class, required = false)
    private List<MoonPhaseBean> moonList;
    @Element(name = "forecast", required = false)
    private ForecastModel forecastModel;
    /**
     * 1 fresh cache, 2 network, 3 stale cache; transient, so neither the feed nor the cache holds it.
     */
    private transient int sourceType;

    public WeatherDataSet() {
    }

    public String getCity() {
        // City and state fall back to "" when there is no local element, but the forecast lists
        // below return null, so callers must check those.
        return local != null ? local.getCity() : "";
    }

    public String getState() {
        return local != null ? local.getAdminArea() : "";
    }

    public CurrentConditionModel getCurrentConditions() {
        return currentConditions;
    }

    public List<DailyWeatherModel> getDailyWeatherList() {
        // Null when no forecast element was parsed; otherwise whatever list ForecastModel holds.
        return forecastModel != null ? forecastModel.getDailyWeatherList() : null;
    }

    public List<HourlyWeatherModel> getHourlyWeatherList() {
        return forecastModel != null ? forecastModel.getHourlyWeatherList() : null;
    }

    public ForecastModel getForecastModel() {
        return forecastModel;
    }

    public LocalModel getLocal() {
        return local;
    }

    public List<MoonPhaseBean> getMoonList() {
        return moonList;
    }

    public PlanetsModel getPlanets() {
        return planets;
    }

    @Override
    public int getSourceType() {
        // Returns 0 until a loader calls setSourceType, including after a read from cache.
        return sourceType;
    }

    @Override
    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }
}
