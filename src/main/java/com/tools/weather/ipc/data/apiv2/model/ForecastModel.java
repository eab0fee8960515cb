/*
 * Wraps a whole forecast element. It holds the day elements that sit directly inside forecast,
 * read as DailyWeatherModel, and a list of HourlyWeatherModel entries nested in an hourly element.
 * The first day in the list counts as the current day, and the convenience getters read its
 * sunrise, sunset and daytime temperatures. They return null or 0 when there is no day or no
 * daytime block. Both lists are parcelled as typed lists.
 */
package com.tools.weather.ipc.data.apiv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Default(value = DefaultType.FIELD, required = false)
@Root(name = "forecast", strict = false)
public class ForecastModel implements Parcelable {

    public static final Creator<ForecastModel> CREATOR = new ForecastModelCreator();

    /**
     * inline=true means day elements appear directly under forecast, with no wrapping element
     * around them.
     */
    @ElementList(inline = true, required = false, type = DailyWeatherModel.class)
    private List<DailyWeatherModel> list;

    /**
     * Unlike the daily list, these entries sit inside a wrapping hourly element.
     */
    @ElementList(name = "hourly", required = false)
    private List<HourlyWeatherModel> hourlyWeatherList;

    public ForecastModel() {
    }

    public String getCurrentDaySunrise() {
        if( list != null && !list.isEmpty() )
            return list.get( 0 ).getSunrise();
        return null;
    }

    public String getCurrentDaySunset() {
        if( list != null && !list.isEmpty() )
            return list.get( 0 ).getSunset();
        return null;
    }


    /**
     * Returns the first day's daytime high, widened from int to float. It returns 0 when the list
     * is null or empty, or when that day has no daytime block.
     */
    public float getCurrentMaxTemp() {
        if( list != null && !list.isEmpty() && list.get( 0 ).getDayLightWeather() != null )
            return list.get( 0 ).getDayLightWeather().getMaxTemp();

        return 0;
    }

    /**
     * Uses the same lookup as getCurrentMaxTemp, with the daytime low.
     */
    public float getCurrentMinTemp() {
        if( list != null && !list.isEmpty() && list.get( 0 ).getDayLightWeather() != null )
            return list.get( 0 ).getDayLightWeather().getMinTemp();

        return 0;
    }

    public List<DailyWeatherModel> getDailyWeatherList() {
        return list;
    }

    public List<HourlyWeatherModel> getHourlyWeatherList() {
        return hourlyWeatherList;
    }

    /**
     * Prints only the first entry of each list, or null when a list is null or empty.
     */
    @Override
    public String toString() {
        return "ForecastModel{" +
                "list=" + ( list != null && !list.isEmpty() ? list.get( 0 ) : null ) +
                ", hourlyWeatherList=" + ( hourlyWeatherList != null && !hourlyWeatherList.isEmpty() ? hourlyWeatherList.get( 0 ) : null ) +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeTypedList writes -1 for a null list, and createTypedArrayList turns that back into
     * null, so an absent list stays null after the round trip. The daily list must be written and
     * read first.
     */
    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        dest.writeTypedList( this.list );
        dest.writeTypedList( this.hourlyWeatherList );
    }

    protected ForecastModel( Parcel in ) {
        this.list = in.createTypedArrayList( DailyWeatherModel.CREATOR );
        this.hourlyWeatherList = in.createTypedArrayList( HourlyWeatherModel.CREATOR );
    }
}
