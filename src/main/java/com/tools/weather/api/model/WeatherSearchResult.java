/*
 * Gson target for a city search response: a code, a count, a message and a list of city entries.
 * Each SearchCityModel can be handed to WeatherPager, which copies its name, country and
 * coordinates into a searched-city page.
 */
package com.tools.weather.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WeatherSearchResult
{
    private String cod;
    private int count;
    private String message;

    private List<SearchCityModel> list;

    public String getCod()
    {
        return cod;
    }

    public int getCount()
    {
        return count;
    }

    public List<SearchCityModel> getList()
    {
        return list;
    }

    public String getMessage()
    {
        return message;
    }

    public void setCod(String cod)
    {
        this.cod = cod;
    }

    public void setCount(int count)
    {
        this.count = count;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    public static class SearchCityModel
    {
        private long id;
        private String name;

        /**
         * Mapped from the JSON key coord; getLat and getLng read it and return 0 when it is
         * absent.
         */
        @SerializedName("coord")
        private CoordBean coordBean;

        private SysBean sys;

        public String getCity()
        {
            return name;
        }

        public String getCountry()
        {
            // An empty string when the sys block is missing, so WeatherPager receives a non-null
            // country.
            return sys != null ? sys.getCountry() : "";
        }

        public long getID()
        {
            return id;
        }

        public float getLat()
        {
            return coordBean != null ? coordBean.getLat() : 0;
        }

        public float getLng()
        {
            return coordBean != null ? coordBean.getLon() : 0;
        }

        /**
         * Always an empty string and never read from the response; WeatherPager does not copy it.
         */
        public String getState()
        {
            return "";
        }

        /**
         * Always null for these results.
         */
        public String getLocationKey() {
            return null;
        }
    }
}
