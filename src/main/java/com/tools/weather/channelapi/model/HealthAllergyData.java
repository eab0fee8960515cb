/*
 * Groups one day's allergy information: a timestamp, a weekday label, pollen levels and breathing
 * data, each stored and returned exactly as given.
 */
package com.tools.weather.channelapi.model;

public class HealthAllergyData {

    private long timestamp;
    private AllergyPollenData pollen;
    private String week;
    private AllergyBreathingData breathing;


    public AllergyBreathingData getBreathing() {
        return breathing;
    }

    public AllergyPollenData getPollen() {
        return pollen;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getWeek() {
        return week;
    }

    public void setBreathing(AllergyBreathingData breathing) {
        this.breathing = breathing;
    }

    public void setPollen(AllergyPollenData pollen) {
        this.pollen = pollen;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}
