package com.tools.weather.channelapi.model;

/**
 * The breathing block of one allergy day; condition is a rating such as "Good" or "Poor".
 */
public class AllergyBreathingData {

    /**
     * There is no setter, so the value is filled by reflection from the response and is null when
     * the key is absent.
     */
    private String condition;

    public String getCondition() {
        return condition;
    }
}
