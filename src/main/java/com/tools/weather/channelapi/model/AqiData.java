/*
 * Holds one air-quality reading: the AQI, its description and four pollutant values as whole
 * numbers, all filled through setters.
 */
package com.tools.weather.channelapi.model;

/**
 * Air quality values cut out of an aqicn.org city page by AqiDataParser; "api" is the AQI.
 */
public class AqiData {

    /**
     * Each int stays 0 until its setter runs, so a value that was never set looks the same as a
     * real 0.
     */
    private int api;
    private String apiDesc;
    private int pm25;
    private int pm10;
    private int o3;
    private int so2;

    public int getApi() {
        return api;
    }

    public int getPm25() {
        return pm25;
    }

    public int getPm10() {
        return pm10;
    }

    public int getO3() {
        return o3;
    }

    public int getSo2() {
        return so2;
    }

    public void setApi(int api) {
        this.api = api;
    }

    public void setApiDesc(String apiDesc) {
        this.apiDesc = apiDesc;
    }

    public void setPm25(int pm25) {
        this.pm25 = pm25;
    }

    public void setPm10(int pm10) {
        this.pm10 = pm10;
    }

    public void setO3(int o3) {
        this.o3 = o3;
    }

    public void setSo2(int so2) {
        this.so2 = so2;
    }
}
