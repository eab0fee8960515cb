package com.tools.weather.api;

/**
 * Settings handed to the backup (network) geolocation source, LocationSubscribe.
 */
public class ApiConfig {
}
