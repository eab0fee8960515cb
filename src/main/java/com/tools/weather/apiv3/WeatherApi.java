/*
 * Declares the HTTP endpoints as Retrofit methods: annotations map each argument into the URL path
 * or query string, and the response body is converted into the declared model or list of models.
 * Methods differ mainly in which path placeholders and query flags they take, and several take a
 * latitude-longitude pair or a location key obtained from a location lookup. Fields declared here
 * are shared constants, and two source-only marker annotations are nested at the end.
 */
package com.tools.weather.apiv3;

import com.tools.weather.api.model.AqiModel;
import com.tools.weather.apiv3.model.current.CurrentConditionModel;
import com.tools.weather.apiv3.model.forecast.DailyCastModel;
import com.tools.weather.apiv3.model.forecast.DailyQuarterModel;
import com.tools.weather.apiv3.model.forecast.HourlyModel;
import com.tools.weather.apiv3.model.forecast.MinuteCast;
import com.tools.weather.apiv3.model.location.AdministrativeAreaBean;
import com.tools.weather.apiv3.model.location.CountryBean;
import com.tools.weather.apiv3.model.location.LocationModel;
import com.tools.weather.apiv3.model.location.LocationSummaryBean;

import rx.Observable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit interface for the location, condition, forecast and air quality endpoints. Each call
 * returns an Observable wrapping the parsed body, and every call sends the key as the apikey query parameter.
 */
public interface WeatherApi {

    /**
     * Fields in an interface are implicitly public static final, and these are compile-time
     * constants, so code using them gets the values inlined when it is compiled.
     */
    int MIN_COUNT = 1;
    int HOURS_HALF_DAY = 12;
    int HOURS_PER_DAY = 24;
    int FIVE_DAY_COUNT = 5;
    int DEFAULT_DAY_COUNT = 1;
    int TOP_CITY_LIMIT = 10;

    /**
     * Boolean query values are sent as the text true or false, and Retrofit leaves out any query
     * parameter whose value is null.
     */
    @GET("locations/v1/cities/ipaddress")
    Observable<LocationModel> getCityByIp(
            @Query("q") String ipAddress,
            @Query("language") String language,
            @Query("details") boolean isDetails,
            @Query("apikey") String apiKey
    );

    /**
     * latLong goes into q as one string, so the caller must already have joined latitude and
     * longitude into the format the service expects.
     */
    @GET("locations/v1/cities/geoposition/search.json")
    Observable<LocationModel> getCityByGeoposition(
            @Query("q") String latLong,
            @Query("language") String language,
            @Query("details") boolean isDetails,
            @Query("toplevel") boolean isTopLevel,
            @Query("apikey") String apiKey
    );

    /**
     * Unlike the other location lookups, this returns a list, and it takes no details flag.
     */
    @GET("locations/v1/cities/autocomplete")
    Observable<List<LocationSummaryBean>> getAutocomplete(
            @Query("q") String query,
            @Query("language") String language,
            @Query("apikey") String apiKey
    );

    /**
     * A null locationKey makes Retrofit throw when the request is built, because path values may
     * not be null.
     */
    @GET("locations/v1/{locationKey}.json")
    Observable<LocationModel> getLocationByKey(
            @Path("locationKey") String locationKey,
            @Query("language") String language,
            @Query("details") boolean isDetails,
            @Query("apikey") String apiKey
    );

    /**
     * The 24 is fixed in the path rather than taken as an argument, which sets this apart from
     * getHistoricalConditions.
     */
    @GET("currentconditions/v1/{locationKey}/historical/24.json")
    Observable<List<CurrentConditionModel>> getHistoricalConditions24Hours(
            @Path("locationKey") String locationKey,
            @Query("language") String language,
            @Query("details") boolean isDetails,
            @Query("apikey") String apiKey
    );

    @GET("currentconditions/v1/{locationKey}/historical.json")
    Observable<List<CurrentConditionModel>> getHistoricalConditions(
            @Path("locationKey") String locationKey,
            @Query("language") String language,
            @Query("details") boolean isDetails,
            @Query("apikey") String apiKey
    );

    @GET("currentconditions/v1/{locationKey}.json")
    Observable<List<CurrentConditionModel>> getCurrentConditionsDetails(
            @Path("locationKey") String locationKey,
            @Query("language") String language,
            @Query("details") boolean isDetails,
            @Query("apikey") String apiKey
    );

    /**
     * Same path as getCurrentConditionsDetails; the two differ only in query parameters, this one
     * sending getPhotos and no language or details.
     */
    @GET("currentconditions/v1/{locationKey}.json")
    Observable<List<CurrentConditionModel>> getCurrentConditions(
            @Path("locationKey") String locationKey,
            @Query("getPhotos") boolean getPhotos,
            @Query("apikey") String apiKey
    );

    @GET("forecasts/v1/minute.json")
    Observable<MinuteCast> getMinuteForecast(
            @Query("q") String latLong,
            @Query("language") String language,
            @Query("apikey") String apiKey
    );

    /**
     * num is put into the path, so 5 gives forecasts/v1/daily/5day/quarters/{locationKey}.
     */
    @GET("forecasts/v1/daily/{num}day/quarters/{locationKey}")
    Observable<List<DailyQuarterModel>> getDailyQuarters(
            @Path("num") int num,
            @Path("locationKey") String locationKey,
            @Query("language") String language,
            @Query("details") boolean isDetails,
            @Query("metric") boolean isMetric,
            @Query("apikey") String apiKey
    );

    /**
     * The Java parameter is named days but binds to the num placeholder, so passing 5 yields
     * forecasts/v1/daily/5day/{locationKey}.json.
     */
    @GET("forecasts/v1/daily/{num}day/{locationKey}.json")
    Observable<DailyCastModel> getDailyForecast(
            @Path("num") int days,
            @Path("locationKey") String locationKey,
            @Query("language") String language,
            @Query("details") boolean isDetails,
            @Query("metric") boolean isMetric,
            @Query("apikey") String apiKey
    );

    /**
     * With num set to 12 the request path becomes forecasts/v1/hourly/12hour/{locationKey}.json.
     */
    @GET("forecasts/v1/hourly/{num}hour/{locationKey}.json")
    Observable<List<HourlyModel>> getHourlyForecast(
            @Path("num") int num,
            @Path("locationKey") String locationKey,
            @Query("language") String language,
            @Query("details") boolean isDetails,
            @Query("metric") boolean isMetric,
            @Query("apikey") String apiKey
    );

    @GET("locations/v1/countries/search")
    Observable<CountryBean> searchCountries(
            @Query("q") String city,
            @Query("language") String language,
            @Query("apikey") String apiKey
    );

    /**
     * The two path values are placed side by side with nothing between them or before search.json,
     * so whatever separators the caller puts into countryCode and adminCode decide the final path.
     */
    @GET("locations/v1/cities/{countryCode}{adminCode}search.json")
    Observable<List<LocationModel>> searchCities(
            @Query("q") String city,
            @Path("countryCode") String countryCode,
            @Path("adminCode") String state,
            @Query("language") String language,
            @Query("details") boolean isDetails,
            @Query("offset") int offset,
            @Query("apikey") String apiKey
    );

    /**
     * The country value is followed directly by search with no separator added here.
     */
    @GET("locations/v1/adminareas/{countryCode}search")
    Observable<AdministrativeAreaBean> searchAdminAreas(
            @Path("countryCode") String country,
            @Query("q") String city,
            @Query("language") String language,
            @Query("apikey") String apiKey
    );

    /**
     * The placeholder is named cityID while the parameter is locationKey; the value is bound by
     * the annotation's name, not the parameter's.
     */
    @GET("locations/v1/cities/neighbors/{cityID}.json")
    Observable<List<LocationModel>> getNeighbors(
            @Path("cityID") String locationKey,
            @Query("apikey") String apiKey
    );

    /**
     * Here the apikey parameter comes before details, and Retrofit appends query parameters in
     * parameter order, so apikey precedes details in this URL.
     */
    @GET("airquality/v1/observations/{locationKey}.json")
    Observable<AqiModel> getAirQuality(
            @Path("locationKey") String locationKey,
            @Query("apikey") String apiKey,
            @Query("details") boolean isDetails);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, so any path segment
     * in the base URL is dropped for this call only.
     */
    @GET("/locations/v1/topcities/{group}.json")
    Observable<LocationModel> getTopLocations(
            @Path("group") String group,
            @Query("language") String language,
            @Query("details") boolean isDetail,
            @Query("apikey") String apiKey
    );

    /**
     * SOURCE retention means the compiler discards these markers, so they never appear in class
     * files and cannot be read by reflection at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface RequestMarker {
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface ResponseMarker {
    }
}
