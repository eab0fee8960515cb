/*
 * Holds a lighter location record parsed by Gson with key, type, localized name, country and
 * administrative area; it exposes only the key, the name and the country id, and it is not
 * Parcelable.
 */
package com.tools.weather.apiv3.model.location;

import com.google.gson.annotations.SerializedName;

public class LocationSummaryBean {
    @SerializedName("Key")
    private String key;
    @SerializedName("Type")
    private String type;
    @SerializedName("LocalizedName")
    private String localizedName;
    @SerializedName("Country")
    private CountryBean country;
    @SerializedName("AdministrativeArea")
    private AdministrativeAreaBean administrativeArea;

    /**
     * Returns null, not an empty string, when the country is absent.
     */
    public String getCountryId() {
        if (country != null) {
            return country.getId();
        }
        return null;
    }

    public String getKey() {
        return key;
    }

    public String getLocalizedName() {
        return localizedName;
    }
}
