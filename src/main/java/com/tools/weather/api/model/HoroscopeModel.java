package com.tools.weather.api.model;

import com.tools.weather.api.cache.CacheEntry;

/**
 * Horoscope tip for a zodiac sign, as cached; code 200 marks a valid answer.
 */
public class HoroscopeModel extends CacheEntry {
    /**
     * Any value other than 200 means the stored horoscope text is not a valid tip.
     */
    private int code;
    private String horoscope;

    public HoroscopeModel() {
    }
}
