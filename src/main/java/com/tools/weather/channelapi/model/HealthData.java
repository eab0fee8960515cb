/*
 * Holds a list of daily allergy records together with cold and flu data.
 */
package com.tools.weather.channelapi.model;

import java.util.List;

public class HealthData {

    private List<HealthAllergyData> allergy_tracker;
    private HealthFluData cold_flu;

    public List<HealthAllergyData> getAllergy_tracker() {
        return allergy_tracker;
    }

    public HealthFluData getCold_flu() {
        return cold_flu;
    }


    /**
     * Returns null when the list is null or empty; otherwise index 0, so the list must be ordered
     * with today first.
     */
    public HealthAllergyData getTodayAllergyData() {
        if (allergy_tracker != null && allergy_tracker.size() > 0) {
            return allergy_tracker.get(0);
        }
        return null;
    }

    public void setAllergy_tracker(List<HealthAllergyData> allergy_tracker) {
        this.allergy_tracker = allergy_tracker;
    }

    public void setCold_flu(HealthFluData cold_flu) {
        this.cold_flu = cold_flu;
    }
}
