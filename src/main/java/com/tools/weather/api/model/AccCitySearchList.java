/*
 * Adapts location-summary search results into the generic city list: the constructor wraps each
 * LocationSummaryBean in an AccCityModel, and getList hands that list to callers. Each wrapper
 * reads the localized name, country id and key from its bean on every call rather than copying
 * them.
 */
package com.tools.weather.api.model;

import com.tools.weather.apiv3.model.location.LocationSummaryBean;

import java.util.ArrayList;
import java.util.List;

public class AccCitySearchList extends WeatherSearchResult{

    private List<SearchCityModel> cities;

    public AccCitySearchList(List<LocationSummaryBean> list){

        // A null input leaves cities null, so getList then returns null; an empty input yields an
        // empty list.
        if(null != list){
            cities = new ArrayList<>();
            for(LocationSummaryBean bean : list){
                cities.add(new AccCityModel(bean));
            }
        }

    }
    @Override
    public List<SearchCityModel> getList() {
        return cities;
    }

    public static class AccCityModel extends WeatherSearchResult.SearchCityModel {

        private LocationSummaryBean bean;
        public AccCityModel(LocationSummaryBean bean) {
            this.bean = bean;
        }
        /**
         * The three getters share one rule: they return an empty string only when no bean is
         * wrapped, and otherwise whatever the bean returns, which may itself be null.
         */
        @Override
        public String getCity() {
            if(null != bean)
                return bean.getLocalizedName();
            return "";
        }

        @Override
        public String getCountry() {
            if(null != bean)
                return bean.getCountryId();
            return "";
        }

        @Override
        public String getLocationKey() {
            if(null != bean)
                return bean.getKey();
            return "";
        }
    }
}
