/*
 * Root of a parsed weather response, binding the local, currentconditions, planets, moon and
 * forecast children to their model types. Convenience getters reach through local and
 * forecastModel, returning "" or 0f for missing location data and null for missing forecast lists.
 * Unlike the nested models, this class is not Parcelable.
 */
package com.tools.weather.ipc.data.apiv2.model;

import java.util.List;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Default(value = DefaultType.FIELD, required = false)
@Root(name = "adc_database", strict = false)
public class WeatherDataSet {
    @Element(required = false)
    private LocalModel local;
    @Element(name = "currentconditions", required = false)
    private CurrentConditionModel currentConditions;
    @Element(required = false)
    private PlanetsModel planets;
    /**
     * The moon element wraps a list whose entries are each parsed as a MoonPhaseBean; if the
     * element is absent, the list stays null.
     */
    @ElementList(name = "moon", type = MoonPhaseBean.class, required = false)
    private List<MoonPhaseBean> list;
    @Element(name = "forecast", required = false)
    private ForecastModel forecastModel;

    public String getCity() {
        return local != null ? local.getCity() : "";
    }

    public CurrentConditionModel getCurrentConditions() {
        return currentConditions;
    }

    public List<DailyWeatherModel> getDailyWeatherList() {
        return forecastModel != null ? forecastModel.getDailyWeatherList() : null;
    }

    public ForecastModel getForecastModel() {
        return forecastModel;
    }

    public List<HourlyWeatherModel> getHourlyWeatherList() {
        return forecastModel != null ? forecastModel.getHourlyWeatherList() : null;
    }

    public float getLat() {
        // A missing location gives 0f, which cannot be told apart from a real coordinate of zero.
        return local != null ? local.getLat() : 0f;
    }

    public List<MoonPhaseBean> getList() {
        return list;
    }

    public LocalModel getLocal() {
        return local;
    }

    public float getLon() {
        return local != null ? local.getLon() : 0f;
    }

    public PlanetsModel getPlanets() {
        return planets;
    }

    public String getState() {
        // Returns the admin-area name as the state, passing null through when that element had no
        // text.
        return local != null ? local.getAdminArea() : "";
    }

    @Override
    public String toString() {
        return "WeatherDataSet{" +
                "local=" + local +
                ", currentConditions=" + currentConditions +
                ", planets=" + planets +
                ", list=" + ((list == null || list.isEmpty()) ? null : list.get(0)) +
                ", forecastModel=" + forecastModel +
                '}';
    }
}
