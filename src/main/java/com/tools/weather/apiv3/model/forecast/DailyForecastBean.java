/*
 * Holds one day of forecast data as Gson maps it from JSON. Nested beans cover sun and moon times,
 * temperature ranges, degree-day totals, day and night conditions, and a named list of air and
 * pollen readings. Every bean can be flattened into an Android Parcel and rebuilt from it:
 * writeToParcel writes fields in a fixed order, and the Parcel constructor reads them back in that
 * same order, recursing into nested beans through writeParcelable and readParcelable. The derived
 * getters turn nested values into plain numbers or a looked-up item, falling back to 0 or null
 * when a part is missing.
 */
package com.tools.weather.apiv3.model.forecast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.tools.weather.apiv3.model.UnitValueBean;
import com.tools.weather.apiv3.model.WindBean;

import java.util.List;

/**
 * Data object that contains fields containing weather information for one day.
 */
public class DailyForecastBean implements Parcelable {
    /**
     * Names compared against AirAndPollenBean.name by getAirBeanByKey. The comparison is exact and
     * case-sensitive, so these must match the JSON Name values character for character.
     */
    public static final String AIR_AND_POLLEN_AQ = "AirQuality";
    public static final String AIR_AND_POLLEN_GRASS = "Grass";
    public static final String AIR_AND_POLLEN_MOLD = "Mold";
    public static final String AIR_AND_POLLEN_RAGWEED = "Ragweed";
    public static final String AIR_AND_POLLEN_TREE = "Tree";
    public static final String AIR_AND_POLLEN_UVINDEX = "UVIndex";


    @SerializedName("Date")
    private String date;
    @SerializedName("EpochDate")
    private int epochDate;

    @SerializedName("Sun")
    private RiseSetBean sun;
    @SerializedName("Moon")
    private RiseSetBean moon;
    @SerializedName("Temperature")
    private TemperatureBean temperature;

    @SerializedName("RealFeelTemperature")
    private TemperatureBean realFeelTemperature;
    @SerializedName("RealFeelTemperatureShade")
    private TemperatureBean realFeelTemperatureShade;
    /**
     * Holds fractional hours, so it is kept as a float and parcelled with writeFloat.
     */
    @SerializedName("HoursOfSun")
    private float hoursOfSun;
    @SerializedName("DegreeDaySummary")
    private DegreeDaySummaryBean degreeDaySummary;
    /**
     * Day and Night share the DayBean type. getDay and getNight return them unchanged, so either
     * can be null when the JSON lacks that key.
     */
    @SerializedName("Day")
    private DayBean dayWeather;
    @SerializedName("Night")
    private DayBean nightWeather;

    /**
     * Stays null when the JSON has no AirAndPollen key, which is why getUvIndex checks it before
     * searching.
     */
    @SerializedName("AirAndPollen")
    private List<AirAndPollenBean> airAndPollen;


    /**
     * Linear scan that returns the first item whose name equals key, or null when none does, so a
     * duplicate name later in the list is never reached. It iterates airAndPollen directly, so the
     * caller must make sure the list is non-null, as getUvIndex does.
     */
    private AirAndPollenBean getAirBeanByKey(String key) {
        for (AirAndPollenBean item : airAndPollen) {
            if (item.name.equals(key)) {
                return item;
            }
        }
        return null;
    }

    public List<AirAndPollenBean> getAirAndPollen() {
        return airAndPollen;
    }

    public String getDate() {
        return date;
    }

    public DayBean getDay() {
        return dayWeather;
    }

    public DegreeDaySummaryBean getDegreeDaySummary() {
        return degreeDaySummary;
    }

    public int getEpochDate() {
        return epochDate;
    }

    public float getHoursOfSun() {
        return hoursOfSun;
    }

    public DayBean getNight() {
        return nightWeather;
    }

    /**
     * Derives a plain float from the nested RealFeel maximum. A null temperature bean or a null
     * maximum skips straight to 0, and any exception from Float.valueOf is swallowed, so it also
     * yields 0. A real reading of 0 therefore looks the same as a missing one.
     */
    public float getRealFeelTempMax() {
        if (realFeelTemperature != null) {
            UnitValueBean maximum = realFeelTemperature.getMaximum();
            if (maximum != null) {
                try {
                    return Float.valueOf(maximum.getValue());
                } catch (Exception e) {
                }
            }
        }
        return 0;
    }


    /**
     * Uses the same fallback chain as getRealFeelTempMax, but for the minimum. For example, a
     * missing RealFeelTemperature object in the JSON gives 0 rather than a null pointer error.
     */
    public float getRealFeelTempMin() {
        if (realFeelTemperature != null) {
            UnitValueBean minimum = realFeelTemperature.getMinimum();
            if (minimum != null) {
                try {
                    return Float.valueOf(minimum.getValue());
                } catch (Exception e) {
                }
            }
        }
        return 0;
    }


    public RiseSetBean getSun() {
        return sun;
    }

    /**
     * Widens the int epoch from RiseSetBean to long. With no Sun object it returns 0, which
     * callers cannot tell apart from a real value of 0.
     */
    public long getSunrise() {
        if (sun != null) {
            return sun.getEpochRise();
        }
        return 0l;
    }

    /**
     * Mirrors getSunrise for the set time, and also returns 0 when sun is null.
     */
    public long getSunset() {
        if (sun != null) {
            return sun.getEpochSet();
        }
        return 0l;
    }

    /**
     * Returns the forecast maximum, converted the same way as the RealFeel getters: a null
     * temperature, a null maximum or a conversion failure all end at 0.
     */
    public float getTempMax() {
        if (temperature != null) {
            UnitValueBean maximum = temperature.getMaximum();
            if (maximum != null) {
                try {
                    return Float.valueOf(maximum.getValue());
                } catch (Exception e) {
                }
            }
        }
        return 0;
    }

    /**
     * Returns the forecast minimum with the same 0 fallback. A day whose Minimum block is absent
     * reports 0 even if Maximum is present.
     */
    public float getTempMin() {
        if (temperature != null) {
            UnitValueBean minimum = temperature.getMinimum();
            if (minimum != null) {
                try {
                    return Float.valueOf(minimum.getValue());
                } catch (Exception e) {
                }
            }
        }
        return 0;
    }

    /**
     * Guards the null and empty cases before calling getAirBeanByKey, which would otherwise
     * iterate a null list. The lookup itself can still return null when no item is named UVIndex.
     */
    public AirAndPollenBean getUvIndex() {
        if (airAndPollen != null && !airAndPollen.isEmpty()) {
            return getAirBeanByKey(AIR_AND_POLLEN_UVINDEX);
        }
        return null;
    }


    /**
     * Keeps rise and set times both as text and as int epoch values, parcelled in the order rise,
     * epochRise, set, epochSet.
     */
    public static class RiseSetBean implements Parcelable {
        @SerializedName("Rise")
        private String rise;
        @SerializedName("EpochRise")
        private int epochRise;
        @SerializedName("Set")
        private String set;
        @SerializedName("EpochSet")
        private int epochSet;

        public int getEpochRise() {
            return epochRise;
        }

        public int getEpochSet() {
            return epochSet;
        }

        public String getRise() {
            return rise;
        }

        public String getSet() {
            return set;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order must stay identical to the RiseSetBean(Parcel) constructor, since Parcel
            // reads are positional and carry no field names.
            dest.writeString(this.rise);
            dest.writeInt(this.epochRise);
            dest.writeString(this.set);
            dest.writeInt(this.epochSet);
        }

        public RiseSetBean() {
        }

        protected RiseSetBean(Parcel in) {
            this.rise = in.readString();
            this.epochRise = in.readInt();
            this.set = in.readString();
            this.epochSet = in.readInt();
        }

        public static final Parcelable.Creator<RiseSetBean> CREATOR = new DailyRiseSetBeanCreator();
    }


    /**
     * Holds minimum and maximum as UnitValueBean objects. getTempMin, getTempMax and the RealFeel
     * getters of DailyForecastBean unwrap these into floats.
     */
    public static class TemperatureBean implements Parcelable {

        @SerializedName("Minimum")
        private UnitValueBean minimum;
        @SerializedName("Maximum")
        private UnitValueBean maximum;

        public UnitValueBean getMaximum() {
            return maximum;
        }

        public UnitValueBean getMinimum() {
            return minimum;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Minimum is written before maximum and read back in that order. writeParcelable also
            // records a null, so either value can be absent.
            dest.writeParcelable(this.minimum, flags);
            dest.writeParcelable(this.maximum, flags);
        }

        public TemperatureBean() {
        }

        protected TemperatureBean(Parcel in) {
            this.minimum = in.readParcelable(UnitValueBean.class.getClassLoader());
            this.maximum = in.readParcelable(UnitValueBean.class.getClassLoader());
        }

        public static final Parcelable.Creator<TemperatureBean> CREATOR = new DailyTemperatureBeanCreator();
    }

    /**
     * One named reading from the AirAndPollen list. Its name is the key that getAirBeanByKey
     * compares against the AIR_AND_POLLEN constants.
     */
    public static class AirAndPollenBean implements Parcelable {

        @SerializedName("Name")
        private String name;
        @SerializedName("Value")
        private int value;
        @SerializedName("Category")
        private String category;
        @SerializedName("CategoryValue")
        private int categoryValue;
        @SerializedName("Type")
        private String type;


        public String getCategory() {
            return category;
        }

        public int getCategoryValue() {
            return categoryValue;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public int getValue() {
            return value;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Strings and ints are written in a fixed sequence that the Parcel constructor reads
            // back identically. A mismatch would read a string slot as an int.
            dest.writeString(this.name);
            dest.writeInt(this.value);
            dest.writeString(this.category);
            dest.writeInt(this.categoryValue);
            dest.writeString(this.type);
        }

        public AirAndPollenBean() {
        }

        protected AirAndPollenBean(Parcel in) {
            this.name = in.readString();
            this.value = in.readInt();
            this.category = in.readString();
            this.categoryValue = in.readInt();
            this.type = in.readString();
        }

        public static final Parcelable.Creator<AirAndPollenBean> CREATOR = new AirAndPollenBeanCreator();
    }

    /**
     * Heating and cooling degree-day values, each a UnitValueBean that stays null when absent from
     * the JSON.
     */
    public static class DegreeDaySummaryBean implements Parcelable {
        @SerializedName("Heating")
        private UnitValueBean heating;
        @SerializedName("Cooling")
        private UnitValueBean cooling;

        public UnitValueBean getCooling() {
            return cooling;
        }

        public UnitValueBean getHeating() {
            return heating;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Heating goes first, then cooling, matching the DegreeDaySummaryBean(Parcel)
            // constructor.
            dest.writeParcelable(this.heating, flags);
            dest.writeParcelable(this.cooling, flags);
        }

        public DegreeDaySummaryBean() {
        }

        protected DegreeDaySummaryBean(Parcel in) {
            this.heating = in.readParcelable(UnitValueBean.class.getClassLoader());
            this.cooling = in.readParcelable(UnitValueBean.class.getClassLoader());
        }

        public static final Parcelable.Creator<DegreeDaySummaryBean> CREATOR = new DegreeDaySummaryBeanCreator();
    }


    /**
     * Conditions for one half of the day. The same class serves both the Day and the Night entries
     * of DailyForecastBean.
     */
    public static class DayBean implements Parcelable {
        @SerializedName("Icon")
        private int icon;
        @SerializedName("IconPhrase")
        private String iconPhrase;
        @SerializedName("ShortPhrase")
        private String shortPhrase;
        @SerializedName("LongPhrase")
        private String longPhrase;
        @SerializedName("PrecipitationProbability")
        private int precipitationProbability;
        @SerializedName("ThunderstormProbability")
        private int thunderstormProbability;
        @SerializedName("RainProbability")
        private int rainProbability;
        @SerializedName("SnowProbability")
        private int snowProbability;
        @SerializedName("IceProbability")
        private int iceProbability;
        @SerializedName("Wind")
        private WindBean Wind;
        @SerializedName("WindGust")
        private WindBean WindGust;
        @SerializedName("TotalLiquid")
        private UnitValueBean totalLiquid;
        @SerializedName("Rain")
        private UnitValueBean rain;
        @SerializedName("Snow")
        private UnitValueBean snow;
        @SerializedName("Ice")
        private UnitValueBean ice;
        @SerializedName("HoursOfPrecipitation")
        private float hoursOfPrecipitation;
        @SerializedName("HoursOfRain")
        private float hoursOfRain;
        @SerializedName("HoursOfSnow")
        private float hoursOfSnow;
        @SerializedName("HoursOfIce")
        private float hoursOfIce;
        @SerializedName("CloudCover")
        private int cloudCover;

        public int getCloudCover() {
            return cloudCover;
        }

        public float getHoursOfIce() {
            return hoursOfIce;
        }

        public float getHoursOfPrecipitation() {
            return hoursOfPrecipitation;
        }

        public float getHoursOfRain() {
            return hoursOfRain;
        }

        public float getHoursOfSnow() {
            return hoursOfSnow;
        }

        public UnitValueBean getIce() {
            return ice;
        }

        public int getIceProbability() {
            return iceProbability;
        }

        /**
         * Icon is stored as an int but handed out as text: icon 7 yields "7", and a missing Icon
         * key leaves the default 0, which yields "0".
         */
        public String getIcon() {
            return String.valueOf(icon);
        }

        public String getIconPhrase() {
            return iconPhrase;
        }

        public String getLongPhrase() {
            return longPhrase;
        }

        public int getPrecipitationProbability() {
            return precipitationProbability;
        }

        public UnitValueBean getRain() {
            return rain;
        }

        public int getRainProbability() {
            return rainProbability;
        }

        public String getShortPhrase() {
            return shortPhrase;
        }

        public UnitValueBean getSnow() {
            return snow;
        }

        public int getSnowProbability() {
            return snowProbability;
        }

        public int getThunderstormProbability() {
            return thunderstormProbability;
        }

        public UnitValueBean getTotalLiquid() {
            return totalLiquid;
        }

        public WindBean getWind() {
            return Wind;
        }

        public WindBean getWindGust() {
            return WindGust;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Twenty values are written in this exact sequence: icon, three phrases, five
            // probabilities, six nested parcelables, four hour counts, then cloud cover. The
            // DayBean(Parcel) constructor must read the same types in the same positions.
            dest.writeInt(this.icon);
            dest.writeString(this.iconPhrase);
            dest.writeString(this.shortPhrase);
            dest.writeString(this.longPhrase);
            dest.writeInt(this.precipitationProbability);
            dest.writeInt(this.thunderstormProbability);
            dest.writeInt(this.rainProbability);
            dest.writeInt(this.snowProbability);
            dest.writeInt(this.iceProbability);
            dest.writeParcelable(this.Wind, flags);
            dest.writeParcelable(this.WindGust, flags);
            dest.writeParcelable(this.totalLiquid, flags);
            dest.writeParcelable(this.rain, flags);
            dest.writeParcelable(this.snow, flags);
            dest.writeParcelable(this.ice, flags);
            dest.writeFloat(this.hoursOfPrecipitation);
            dest.writeFloat(this.hoursOfRain);
            dest.writeFloat(this.hoursOfSnow);
            dest.writeFloat(this.hoursOfIce);
            dest.writeInt(this.cloudCover);
        }

        public DayBean() {
        }

        protected DayBean(Parcel in) {
            this.icon = in.readInt();
            this.iconPhrase = in.readString();
            this.shortPhrase = in.readString();
            this.longPhrase = in.readString();
            this.precipitationProbability = in.readInt();
            this.thunderstormProbability = in.readInt();
            this.rainProbability = in.readInt();
            this.snowProbability = in.readInt();
            this.iceProbability = in.readInt();
            // Each nested bean is read with its own class loader so readParcelable can resolve the
            // class name that writeParcelable wrote.
            this.Wind = in.readParcelable(WindBean.class.getClassLoader());
            this.WindGust = in.readParcelable(WindBean.class.getClassLoader());
            this.totalLiquid = in.readParcelable(UnitValueBean.class.getClassLoader());
            this.rain = in.readParcelable(UnitValueBean.class.getClassLoader());
            this.snow = in.readParcelable(UnitValueBean.class.getClassLoader());
            this.ice = in.readParcelable(UnitValueBean.class.getClassLoader());
            this.hoursOfPrecipitation = in.readFloat();
            this.hoursOfRain = in.readFloat();
            this.hoursOfSnow = in.readFloat();
            this.hoursOfIce = in.readFloat();
            this.cloudCover = in.readInt();
        }

        public static final Parcelable.Creator<DayBean> CREATOR = new DayBeanCreator();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Top-level fields are written in declaration order, and the DailyForecastBean(Parcel)
        // constructor reads them back in exactly this order, so any new field needs matching lines
        // in both places.
        dest.writeString(this.date);
        dest.writeInt(this.epochDate);
        dest.writeParcelable(this.sun, flags);
        dest.writeParcelable(this.moon, flags);
        dest.writeParcelable(this.temperature, flags);
        dest.writeParcelable(this.realFeelTemperature, flags);
        dest.writeParcelable(this.realFeelTemperatureShade, flags);
        dest.writeFloat(this.hoursOfSun);
        dest.writeParcelable(this.degreeDaySummary, flags);
        dest.writeParcelable(this.dayWeather, flags);
        dest.writeParcelable(this.nightWeather, flags);
        // The pollen list goes last as a typed list written without per-item class names, which is
        // why the reader must supply AirAndPollenBean.CREATOR.
        dest.writeTypedList(this.airAndPollen);
    }

    /**
     * No-arg constructor that builds an empty instance, which Gson can use before filling fields
     * from JSON.
     */
    public DailyForecastBean() {
    }

    protected DailyForecastBean(Parcel in) {
        this.date = in.readString();
        this.epochDate = in.readInt();
        this.sun = in.readParcelable(RiseSetBean.class.getClassLoader());
        this.moon = in.readParcelable(RiseSetBean.class.getClassLoader());
        this.temperature = in.readParcelable(TemperatureBean.class.getClassLoader());
        this.realFeelTemperature = in.readParcelable(TemperatureBean.class.getClassLoader());
        this.realFeelTemperatureShade = in.readParcelable(TemperatureBean.class.getClassLoader());
        this.hoursOfSun = in.readFloat();
        this.degreeDaySummary = in.readParcelable(DegreeDaySummaryBean.class.getClassLoader());
        this.dayWeather = in.readParcelable(DayBean.class.getClassLoader());
        this.nightWeather = in.readParcelable(DayBean.class.getClassLoader());
        // Rebuilds the list with AirAndPollenBean.CREATOR, mirroring writeTypedList, so a list
        // written as null comes back null.
        this.airAndPollen = in.createTypedArrayList(AirAndPollenBean.CREATOR);
    }

    /**
     * Android looks up this static CREATOR field when it needs to turn a parcel back into a
     * DailyForecastBean.
     */
    public static final Parcelable.Creator<DailyForecastBean> CREATOR = new DailyForecastBeanCreator();
}
