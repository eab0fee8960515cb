/*
 * Holds one cached response as a tree of plain data holders and lets the whole tree travel between
 * Android components inside a Parcel. SkiPark is the root: it extends CacheEntry, adds two strings
 * and ten nested section holders, and decides freshness in isExpire from the creation time
 * CacheEntry keeps and a 90-minute window. The Parcelable holders write their fields in
 * writeToParcel and rebuild them in a protected Parcel constructor reached through a static
 * CREATOR, so SkiPark's write and read recurse into them through writeParcelable and
 * readParcelable. A Parcel carries values by position, not by name, so in every holder the read
 * order must match the write order exactly. SkiBean also turns two numeric strings into scaled
 * depths and 0-to-1 ratios, and its ratio methods read values that its depth methods store, so the
 * depth getters must run first.
 */
package com.tools.weather.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tools.weather.api.cache.CacheEntry;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Root of the model. CacheEntry supplies createTime and isFromNetwork(), which isExpire reads; the
 * twelve fields below are the sections, two plain strings and ten nested holders, and any of them
 * may be null when it was never set.
 */
public class SkiPark extends CacheEntry implements Parcelable {

    /**
     * Android looks up this public static field by its exact name when a SkiPark is rebuilt with
     * readParcelable or taken from an Intent or Bundle, so renaming it breaks unmarshalling.
     * createFromParcel hands the parcel to the protected constructor, which reads fields in the
     * same order writeToParcel wrote them.
     */
    public static final Creator<SkiPark> CREATOR = new Creator<SkiPark>() {
        @Override
        public SkiPark createFromParcel(Parcel in) {
            return new SkiPark(in);
        }

        // Allocates an array of the requested length with every slot null; the Parcel machinery
        // fills the slots when an array of SkiPark is read back.
        @Override
        public SkiPark[] newArray(int size) {
            return new SkiPark[size];
        }
    };

    /**
     * Freshness window in milliseconds: 90 * 60 * 1000 = 5,400,000, which is 90 minutes. The
     * product is computed in int, stays far below Integer.MAX_VALUE, and is widened to long on
     * return.
     */
    @Override
    public long provideDataVaildTime() {
        return 90 * 60 * 1000;
    }

    /**
     * Combines the source flag with an age check. An entry for which isFromNetwork() is true never
     * counts as expired here. For any other entry, the absolute distance between now and
     * createTime is compared with provideDataVaildTime().
     */
    @Override
    public boolean isExpire() {
        // Example: an entry created 100 minutes ago gives 6,000,000 > 5,400,000, so it is expired;
        // one created 60 minutes ago gives 3,600,000, so it is not. Because of Math.abs, a
        // createTime more than 90 minutes in the future, for instance after the device clock moves
        // back, also counts as expired.
        return !isFromNetwork() && Math.abs(System.currentTimeMillis() - createTime) > provideDataVaildTime();
    }

    /**
     * First value in the parcel, written and read with writeString and readString, which carry
     * null as null.
     */
    private String code;
    /**
     * Each section holder from here to swo is parcelled with writeParcelable. That call records
     * the holder's class name before its contents, so a null holder is written as a null marker
     * and read back as null.
     */
    private DayskyBean daysky;
    private FourteendaysBean fourteendays;
    private LtermBean lterm;
    private NightskyBean nightsky;
    private ObsBean obs;
    private ReportsBean reports;
    private SevendaysBean sevendays;
    private SkiBean ski;
    private StermBean sterm;
    /**
     * Last holder in the parcel, read just before type.
     */
    private SwoBean swo;
    /**
     * Final value in the parcel, after swo; moving its write or read changes the byte layout both
     * sides depend on.
     */
    private String type;

    /**
     * No-argument constructor that leaves every field null, or 0 and false in the nested holders,
     * until the setters fill it.
     */
    public SkiPark() {
    }

    public String getCode() {
        return code;
    }

    public DayskyBean getDaysky() {
        return daysky;
    }

    public FourteendaysBean getFourteendays() {
        return fourteendays;
    }

    public LtermBean getLterm() {
        return lterm;
    }

    public NightskyBean getNightsky() {
        return nightsky;
    }

    public ObsBean getObs() {
        return obs;
    }

    public ReportsBean getReports() {
        return reports;
    }

    public SevendaysBean getSevendays() {
        return sevendays;
    }

    public SkiBean getSki() {
        return ski;
    }

    public StermBean getSterm() {
        return sterm;
    }

    public SwoBean getSwo() {
        return swo;
    }

    public String getType() {
        return type;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDaysky(DayskyBean daysky) {
        this.daysky = daysky;
    }

    public void setFourteendays(FourteendaysBean fourteendays) {
        this.fourteendays = fourteendays;
    }

    public void setLterm(LtermBean lterm) {
        this.lterm = lterm;
    }

    public void setNightsky(NightskyBean nightsky) {
        this.nightsky = nightsky;
    }

    public void setObs(ObsBean obs) {
        this.obs = obs;
    }

    public void setReports(ReportsBean reports) {
        this.reports = reports;
    }

    public void setSevendays(SevendaysBean sevendays) {
        this.sevendays = sevendays;
    }

    public void setSki(SkiBean ski) {
        this.ski = ski;
    }

    public void setSterm(StermBean sterm) {
        this.sterm = sterm;
    }

    public void setSwo(SwoBean swo) {
        this.swo = swo;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns 0 because no parcelled value is a file descriptor; every nested describeContents in
     * this class returns 0 for the same reason.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes code, then the ten holders in declaration order, then type. The same flags are passed
     * unchanged to each nested write.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        // writeParcelable writes the class name and then calls the holder's own writeToParcel, so
        // the matching read in the constructor needs a class loader that can resolve that name.
        dest.writeParcelable(this.daysky, flags);
        dest.writeParcelable(this.fourteendays, flags);
        dest.writeParcelable(this.lterm, flags);
        dest.writeParcelable(this.nightsky, flags);
        dest.writeParcelable(this.obs, flags);
        dest.writeParcelable(this.reports, flags);
        dest.writeParcelable(this.sevendays, flags);
        dest.writeParcelable(this.ski, flags);
        dest.writeParcelable(this.sterm, flags);
        dest.writeParcelable(this.swo, flags);
        dest.writeString(this.type);
    }

    /**
     * Reads back in exactly the write order: code, the ten holders from daysky to swo, then type.
     * Adding a field means inserting a write and a read at the same position on both sides;
     * otherwise every later value is read from the wrong bytes.
     */
    protected SkiPark(Parcel in) {
        this.code = in.readString();
        // Each read passes the class loader of the expected holder type so that the recorded class
        // name can be resolved; a null marker written for a missing holder yields null here.
        this.daysky = in.readParcelable(DayskyBean.class.getClassLoader());
        this.fourteendays = in.readParcelable(FourteendaysBean.class.getClassLoader());
        this.lterm = in.readParcelable(LtermBean.class.getClassLoader());
        this.nightsky = in.readParcelable(NightskyBean.class.getClassLoader());
        this.obs = in.readParcelable(ObsBean.class.getClassLoader());
        this.reports = in.readParcelable(ReportsBean.class.getClassLoader());
        this.sevendays = in.readParcelable(SevendaysBean.class.getClassLoader());
        this.ski = in.readParcelable(SkiBean.class.getClassLoader());
        this.sterm = in.readParcelable(StermBean.class.getClassLoader());
        this.swo = in.readParcelable(SwoBean.class.getClassLoader());
        this.type = in.readString();
    }

    /**
     * Wraps one HourlyDataBean. Its parcel form is that single nested holder, written with
     * writeParcelable.
     */
    public static class DayskyBean implements Parcelable {

        private HourlyDataBean hourly_data;

        /**
         * Leaves hourly_data null until setHourly_data is called.
         */
        public DayskyBean() {
        }

        public HourlyDataBean getHourly_data() {
            return hourly_data;
        }

        public void setHourly_data(HourlyDataBean hourly_data) {
            this.hourly_data = hourly_data;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Because this goes through writeParcelable, a null hourly_data is stored as a null
            // marker and comes back as null in the constructor below.
            dest.writeParcelable(this.hourly_data, flags);
        }

        /**
         * Mirror of writeToParcel: one readParcelable consumes exactly what the one
         * writeParcelable produced, which keeps the SkiPark fields read after daysky aligned.
         */
        protected DayskyBean(Parcel in) {
            this.hourly_data = in.readParcelable(HourlyDataBean.class.getClassLoader());
        }

        /**
         * Used by readParcelable in SkiPark's constructor to rebuild this holder; the field must
         * keep the name CREATOR.
         */
        public static final Creator<DayskyBean> CREATOR = new Creator<DayskyBean>() {
            @Override
            public DayskyBean createFromParcel(Parcel source) {
                return new DayskyBean(source);
            }

            @Override
            public DayskyBean[] newArray(int size) {
                return new DayskyBean[size];
            }
        };

        /**
         * Holds the ordered list of day entries. The list is parcelled as a typed list, so its
         * elements are written without a class name each, and the reader must know they are
         * DaysBean.
         */
        public static class HourlyDataBean implements Parcelable {
            /**
             * Order is kept through the parcel round trip, since the typed list is written and
             * rebuilt element by element by index.
             */
            private List<DaysBean> days;

            public HourlyDataBean() {
            }

            public List<DaysBean> getDays() {
                return days;
            }

            public void setDays(List<DaysBean> days) {
                this.days = days;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // writeTypedList writes the size and then each DaysBean through its own
                // writeToParcel; a null list is written as a size of -1.
                dest.writeTypedList(this.days);
            }

            /**
             * Reads the list that writeToParcel wrote as its only value, so nothing else may be
             * written before or after it.
             */
            protected HourlyDataBean(Parcel in) {
                // createTypedArrayList reads the size and rebuilds each element with
                // DaysBean.CREATOR. It returns null when the written size was -1, so a null list
                // stays null and an empty list stays empty.
                this.days = in.createTypedArrayList(DaysBean.CREATOR);
            }

            /**
             * Needed by the Parcelable contract for this class; it is reached when the enclosing
             * DayskyBean reads hourly_data.
             */
            public static final Creator<HourlyDataBean> CREATOR = new Creator<HourlyDataBean>() {
                @Override
                public HourlyDataBean createFromParcel(Parcel source) {
                    return new HourlyDataBean(source);
                }

                @Override
                public HourlyDataBean[] newArray(int size) {
                    return new HourlyDataBean[size];
                }
            };

            /**
             * One day entry: a name, two ints and the list of its periods. The periods are
             * Serializable rather than Parcelable, which determines how writeList stores them.
             */
            public static class DaysBean implements Parcelable {

                private String day_name;
                /**
                 * Plain int, 0 when never set, parcelled with writeInt right after day_name.
                 */
                private int id;
                private int index;
                /**
                 * The elements are the nested PeriodsBean, which implements Serializable, so the
                 * generic list writer stores each one with Java serialization.
                 */
                private List<PeriodsBean> periods;

                public DaysBean() {
                }

                public String getDay_name() {
                    return day_name;
                }

                public void setDay_name(String day_name) {
                    this.day_name = day_name;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getIndex() {
                    return index;
                }

                public void setIndex(int index) {
                    this.index = index;
                }

                public List<PeriodsBean> getPeriods() {
                    return periods;
                }

                public void setPeriods(List<PeriodsBean> periods) {
                    this.periods = periods;
                }

                /**
                 * Returns 0; the serialized periods hold no file descriptors.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes the name, id, index and then the period list; the constructor reads the
                 * same four values in the same order.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.day_name);
                    dest.writeInt(this.id);
                    dest.writeInt(this.index);
                    // writeList writes the size and then each element through writeValue. For a
                    // Serializable element that is the full Java-serialized object, including its
                    // class description, so every field of PeriodsBean travels with it.
                    dest.writeList(this.periods);
                }

                /**
                 * Mirror of writeToParcel for one day; the surrounding typed list calls this
                 * through CREATOR once per element.
                 */
                protected DaysBean(Parcel in) {
                    this.day_name = in.readString();
                    this.id = in.readInt();
                    this.index = in.readInt();
                    // A fresh ArrayList must exist before readList, because readList only appends
                    // into the list it is given. A list written as null is therefore read back as
                    // this empty list, not as null.
                    this.periods = new ArrayList<PeriodsBean>();
                    // The class loader is used to resolve the serialized element class while each
                    // period is deserialized.
                    in.readList(this.periods, PeriodsBean.class.getClassLoader());
                }

                /**
                 * Referenced by HourlyDataBean's createTypedArrayList, which calls
                 * createFromParcel once for each element it reads.
                 */
                public static final Creator<DaysBean> CREATOR = new Creator<DaysBean>() {
                    @Override
                    public DaysBean createFromParcel(Parcel source) {
                        return new DaysBean(source);
                    }

                    @Override
                    public DaysBean[] newArray(int size) {
                        return new DaysBean[size];
                    }
                };

                /**
                 * One period inside a day, made Serializable so the enclosing DaysBean can store
                 * it with writeList. Default Java serialization writes all seven fields, so
                 * renaming or retyping a field changes the serialized form.
                 */
                public static class PeriodsBean implements Serializable {

                    private String cc_class;
                    /**
                     * Plain int, 0 when never set; unlike the string fields it cannot be null.
                     */
                    private int cloud_coverage;
                    private String dn;
                    private String hour;
                    private String icon;
                    private String it;
                    /**
                     * Kept as long so values beyond the int range survive, including through
                     * serialization; 0 when never set.
                     */
                    private long tsl;

                    public String getCc_class() {
                        return cc_class;
                    }

                    public void setCc_class(String cc_class) {
                        this.cc_class = cc_class;
                    }

                    public int getCloud_coverage() {
                        return cloud_coverage;
                    }

                    public void setCloud_coverage(int cloud_coverage) {
                        this.cloud_coverage = cloud_coverage;
                    }

                    public String getDn() {
                        return dn;
                    }

                    public void setDn(String dn) {
                        this.dn = dn;
                    }

                    public String getHour() {
                        return hour;
                    }

                    public void setHour(String hour) {
                        this.hour = hour;
                    }

                    public String getIcon() {
                        return icon;
                    }

                    public void setIcon(String icon) {
                        this.icon = icon;
                    }

                    public String getIt() {
                        return it;
                    }

                    public void setIt(String it) {
                        this.it = it;
                    }

                    public long getTsl() {
                        return tsl;
                    }

                    public void setTsl(long tsl) {
                        this.tsl = tsl;
                    }
                }
            }
        }
    }

    /**
     * Holds two int bounds, three strings and a period list. writeToParcel and the Parcel
     * constructor handle historic_high, historic_low, o, tempUnit and time_period in that order.
     */
    public static class FourteendaysBean implements Parcelable {

        /**
         * Plain int, 0 when never set; written first in the parcel.
         */
        private int historic_high;
        private int historic_low;
        private String o;
        private String tempUnit;
        private String time_period;
        /**
         * Ordered list of the nested plain PeriodsBean entries, read and replaced through
         * getPeriods and setPeriods.
         */
        private List<PeriodsBean> periods;

        public int getHistoric_high() {
            return historic_high;
        }

        public void setHistoric_high(int historic_high) {
            this.historic_high = historic_high;
        }

        public int getHistoric_low() {
            return historic_low;
        }

        public void setHistoric_low(int historic_low) {
            this.historic_low = historic_low;
        }

        public String getO() {
            return o;
        }

        public void setO(String o) {
            this.o = o;
        }

        public String getTempUnit() {
            return tempUnit;
        }

        public void setTempUnit(String tempUnit) {
            this.tempUnit = tempUnit;
        }

        public String getTime_period() {
            return time_period;
        }

        public void setTime_period(String time_period) {
            this.time_period = time_period;
        }

        public List<PeriodsBean> getPeriods() {
            return periods;
        }

        public void setPeriods(List<PeriodsBean> periods) {
            this.periods = periods;
        }

        /**
         * Returns 0; none of the parcelled values is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes two ints and then three strings in a fixed order that the constructor below reads
         * back one to one.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.historic_high);
            dest.writeInt(this.historic_low);
            dest.writeString(this.o);
            dest.writeString(this.tempUnit);
            dest.writeString(this.time_period);
        }

        /**
         * Reads the same five values in the same order. A string written as null comes back as
         * null, and the ints carry whatever was set, 0 by default.
         */
        protected FourteendaysBean(Parcel in) {
            this.historic_high = in.readInt();
            this.historic_low = in.readInt();
            this.o = in.readString();
            this.tempUnit = in.readString();
            this.time_period = in.readString();
        }

        /**
         * Lets SkiPark's constructor rebuild this holder through readParcelable; the field name
         * CREATOR is required.
         */
        public static final Creator<FourteendaysBean> CREATOR = new Creator<FourteendaysBean>() {
            @Override
            public FourteendaysBean createFromParcel(Parcel source) {
                return new FourteendaysBean(source);
            }

            @Override
            public FourteendaysBean[] newArray(int size) {
                return new FourteendaysBean[size];
            }
        };

        /**
         * Plain holder for one period's values, with no Parcelable or Serializable support. Only
         * getters and setters act on it, so a field never set reads as null for strings, 0 for
         * numeric fields and false for flags.
         */
        public static class PeriodsBean {
            private String b;
            private String cdate;
            private String day;
            private String daynameLong;
            private String daytype;
            private String dewpt_unit;
            private String dn;
            /**
             * int here, while several neighbouring values of similar names are strings; getF and
             * setF therefore take and return int.
             */
            private int f;
            private int fc;
            private String fu;
            private String ic;
            private String icon;
            private String ida;
            private String ii;
            private String imperial_rain;
            private String imperial_snow;
            private String ini;
            private String it;
            private String metric_rain;
            private String metric_snow;
            private String monthLong;
            private String ms;
            private String n;
            private String orig_rain;
            private String orig_snow;
            private String pdp;
            private String pnp;
            private String r;
            /**
             * Boolean field whose getter is isRain_unitflag rather than a get-prefixed name; false
             * until set.
             */
            private boolean rain_unitflag;
            private String rr;
            private String ru;
            private String s;
            private String sd;
            /**
             * Boolean with getter isShowrainunit; false until set.
             */
            private boolean showrainunit;
            private boolean showsnowunit;
            private boolean snow_unitflag;
            private String sr;
            private String su;
            private String sun_hrs;
            private int tm;
            private int tma;
            private int tmac;
            private String tmau;
            private int tmic;
            private String tmu;
            /**
             * long, the one field of this class wider than int; 0 until set.
             */
            private long tsl;
            private String tu;
            private int w;
            private String wd;
            private String wk;
            private String wu;
            private String wx;

            public String getB() {
                return b;
            }

            public void setB(String b) {
                this.b = b;
            }

            public String getCdate() {
                return cdate;
            }

            public void setCdate(String cdate) {
                this.cdate = cdate;
            }

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public String getDaynameLong() {
                return daynameLong;
            }

            public void setDaynameLong(String daynameLong) {
                this.daynameLong = daynameLong;
            }

            public String getDaytype() {
                return daytype;
            }

            public void setDaytype(String daytype) {
                this.daytype = daytype;
            }

            public String getDewpt_unit() {
                return dewpt_unit;
            }

            public void setDewpt_unit(String dewpt_unit) {
                this.dewpt_unit = dewpt_unit;
            }

            public String getDn() {
                return dn;
            }

            public void setDn(String dn) {
                this.dn = dn;
            }

            public int getF() {
                return f;
            }

            public void setF(int f) {
                this.f = f;
            }

            public int getFc() {
                return fc;
            }

            public void setFc(int fc) {
                this.fc = fc;
            }

            public String getFu() {
                return fu;
            }

            public void setFu(String fu) {
                this.fu = fu;
            }

            public String getIc() {
                return ic;
            }

            public void setIc(String ic) {
                this.ic = ic;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getIda() {
                return ida;
            }

            public void setIda(String ida) {
                this.ida = ida;
            }

            public String getIi() {
                return ii;
            }

            public void setIi(String ii) {
                this.ii = ii;
            }

            public String getImperial_rain() {
                return imperial_rain;
            }

            public void setImperial_rain(String imperial_rain) {
                this.imperial_rain = imperial_rain;
            }

            public String getImperial_snow() {
                return imperial_snow;
            }

            public void setImperial_snow(String imperial_snow) {
                this.imperial_snow = imperial_snow;
            }

            public String getIni() {
                return ini;
            }

            public void setIni(String ini) {
                this.ini = ini;
            }

            public String getIt() {
                return it;
            }

            public void setIt(String it) {
                this.it = it;
            }

            public String getMetric_rain() {
                return metric_rain;
            }

            public void setMetric_rain(String metric_rain) {
                this.metric_rain = metric_rain;
            }

            public String getMetric_snow() {
                return metric_snow;
            }

            public void setMetric_snow(String metric_snow) {
                this.metric_snow = metric_snow;
            }

            public String getMonthLong() {
                return monthLong;
            }

            public void setMonthLong(String monthLong) {
                this.monthLong = monthLong;
            }

            public String getMs() {
                return ms;
            }

            public void setMs(String ms) {
                this.ms = ms;
            }

            public String getN() {
                return n;
            }

            public void setN(String n) {
                this.n = n;
            }

            public String getOrig_rain() {
                return orig_rain;
            }

            public void setOrig_rain(String orig_rain) {
                this.orig_rain = orig_rain;
            }

            public String getOrig_snow() {
                return orig_snow;
            }

            public void setOrig_snow(String orig_snow) {
                this.orig_snow = orig_snow;
            }

            public String getPdp() {
                return pdp;
            }

            public void setPdp(String pdp) {
                this.pdp = pdp;
            }

            public String getPnp() {
                return pnp;
            }

            public void setPnp(String pnp) {
                this.pnp = pnp;
            }

            public String getR() {
                return r;
            }

            public void setR(String r) {
                this.r = r;
            }

            public boolean isRain_unitflag() {
                return rain_unitflag;
            }

            public void setRain_unitflag(boolean rain_unitflag) {
                this.rain_unitflag = rain_unitflag;
            }

            public String getRr() {
                return rr;
            }

            public void setRr(String rr) {
                this.rr = rr;
            }

            public String getRu() {
                return ru;
            }

            public void setRu(String ru) {
                this.ru = ru;
            }

            public String getS() {
                return s;
            }

            public void setS(String s) {
                this.s = s;
            }

            public String getSd() {
                return sd;
            }

            public void setSd(String sd) {
                this.sd = sd;
            }

            public boolean isShowrainunit() {
                return showrainunit;
            }

            public void setShowrainunit(boolean showrainunit) {
                this.showrainunit = showrainunit;
            }

            public boolean isShowsnowunit() {
                return showsnowunit;
            }

            public void setShowsnowunit(boolean showsnowunit) {
                this.showsnowunit = showsnowunit;
            }

            public boolean isSnow_unitflag() {
                return snow_unitflag;
            }

            public void setSnow_unitflag(boolean snow_unitflag) {
                this.snow_unitflag = snow_unitflag;
            }

            public String getSr() {
                return sr;
            }

            public void setSr(String sr) {
                this.sr = sr;
            }

            public String getSu() {
                return su;
            }

            public void setSu(String su) {
                this.su = su;
            }

            public String getSun_hrs() {
                return sun_hrs;
            }

            public void setSun_hrs(String sun_hrs) {
                this.sun_hrs = sun_hrs;
            }

            public int getTm() {
                return tm;
            }

            public void setTm(int tm) {
                this.tm = tm;
            }

            public int getTma() {
                return tma;
            }

            public void setTma(int tma) {
                this.tma = tma;
            }

            public int getTmac() {
                return tmac;
            }

            public void setTmac(int tmac) {
                this.tmac = tmac;
            }

            public String getTmau() {
                return tmau;
            }

            public void setTmau(String tmau) {
                this.tmau = tmau;
            }

            public int getTmic() {
                return tmic;
            }

            public void setTmic(int tmic) {
                this.tmic = tmic;
            }

            public String getTmu() {
                return tmu;
            }

            public void setTmu(String tmu) {
                this.tmu = tmu;
            }

            public long getTsl() {
                return tsl;
            }

            public void setTsl(long tsl) {
                this.tsl = tsl;
            }

            public String getTu() {
                return tu;
            }

            public void setTu(String tu) {
                this.tu = tu;
            }

            public int getW() {
                return w;
            }

            public void setW(int w) {
                this.w = w;
            }

            public String getWd() {
                return wd;
            }

            public void setWd(String wd) {
                this.wd = wd;
            }

            public String getWk() {
                return wk;
            }

            public void setWk(String wk) {
                this.wk = wk;
            }

            public String getWu() {
                return wu;
            }

            public void setWu(String wu) {
                this.wu = wu;
            }

            public String getWx() {
                return wx;
            }

            public void setWx(String wx) {
                this.wx = wx;
            }
        }
    }

    /**
     * Seven scalars, two doubles, two strings and three ints, parcelled in declaration order.
     */
    public static class LtermBean implements Parcelable {

        /**
         * double, written with writeDouble, which keeps the full 64-bit value, so it round-trips
         * exactly.
         */
        private double ra;
        private double sa;
        private String sat_cond;
        private int sat_temp;
        private String sun_cond;
        private int sun_temp;
        private int tempmax_day5;

        public double getRa() {
            return ra;
        }

        public void setRa(double ra) {
            this.ra = ra;
        }

        public double getSa() {
            return sa;
        }

        public void setSa(double sa) {
            this.sa = sa;
        }

        public String getSat_cond() {
            return sat_cond;
        }

        public void setSat_cond(String sat_cond) {
            this.sat_cond = sat_cond;
        }

        public int getSat_temp() {
            return sat_temp;
        }

        public void setSat_temp(int sat_temp) {
            this.sat_temp = sat_temp;
        }

        public String getSun_cond() {
            return sun_cond;
        }

        public void setSun_cond(String sun_cond) {
            this.sun_cond = sun_cond;
        }

        public int getSun_temp() {
            return sun_temp;
        }

        public void setSun_temp(int sun_temp) {
            this.sun_temp = sun_temp;
        }

        public int getTempmax_day5() {
            return tempmax_day5;
        }

        public void setTempmax_day5(int tempmax_day5) {
            this.tempmax_day5 = tempmax_day5;
        }

        /**
         * Returns 0; the seven values are plain numbers and strings.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes ra, sa, then each string/int pair and finally tempmax_day5; the constructor
         * relies on this exact sequence of types.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeDouble and readDouble use eight bytes each; swapping one of them for writeInt
            // would shift every value after it.
            dest.writeDouble(this.ra);
            dest.writeDouble(this.sa);
            dest.writeString(this.sat_cond);
            dest.writeInt(this.sat_temp);
            dest.writeString(this.sun_cond);
            dest.writeInt(this.sun_temp);
            dest.writeInt(this.tempmax_day5);
        }

        /**
         * Reads the seven values back in write order; mismatched types here would read the wrong
         * bytes rather than fail cleanly.
         */
        protected LtermBean(Parcel in) {
            this.ra = in.readDouble();
            this.sa = in.readDouble();
            this.sat_cond = in.readString();
            this.sat_temp = in.readInt();
            this.sun_cond = in.readString();
            this.sun_temp = in.readInt();
            this.tempmax_day5 = in.readInt();
        }

        /**
         * Rebuilds LtermBean for SkiPark's readParcelable call; the name CREATOR is required by
         * the Parcelable contract.
         */
        public static final Creator<LtermBean> CREATOR = new Creator<LtermBean>() {
            @Override
            public LtermBean createFromParcel(Parcel source) {
                return new LtermBean(source);
            }

            @Override
            public LtermBean[] newArray(int size) {
                return new LtermBean[size];
            }
        };
    }

    /**
     * Shaped like DayskyBean for nights: an HourlyDataBean holding a list of NightsBean, each
     * holding a list of PeriodsBean. The nested classes are plain classes, and this holder's write
     * and read form an empty pair, so no bytes are written or read for it.
     */
    public static class NightskyBean implements Parcelable {

        /**
         * Set and read only through setHourly_data and getHourly_data.
         */
        private HourlyDataBean hourly_data;

        /**
         * The only constructor; it consumes nothing from the parcel, in step with writeToParcel
         * below. Adding a read here without a matching write would shift every SkiPark field that
         * follows nightsky.
         */
        protected NightskyBean(Parcel in) {
        }

        public HourlyDataBean getHourly_data() {
            return hourly_data;
        }

        public void setHourly_data(HourlyDataBean hourly_data) {
            this.hourly_data = hourly_data;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes nothing; any write added here needs a matching read at the same position in the
         * constructor above.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        /**
         * Still required, because SkiPark reads this holder with readParcelable, which looks up
         * CREATOR by name.
         */
        public static final Creator<NightskyBean> CREATOR = new Creator<NightskyBean>() {
            @Override
            public NightskyBean createFromParcel(Parcel source) {
                return new NightskyBean(source);
            }

            @Override
            public NightskyBean[] newArray(int size) {
                return new NightskyBean[size];
            }
        };

        /**
         * Plain holder for the night list and the string o. It is a separate class from
         * DayskyBean.HourlyDataBean despite sharing the simple name, so an import must name the
         * right enclosing class.
         */
        public static class HourlyDataBean {
            /**
             * Ordered list of night entries; its element type is the NightsBean class nested just
             * below.
             */
            private List<NightsBean> nights;
            private String o;

            public List<NightsBean> getNights() {
                return nights;
            }

            public void setNights(List<NightsBean> nights) {
                this.nights = nights;
            }

            public String getO() {
                return o;
            }

            public void setO(String o) {
                this.o = o;
            }

            /**
             * One night entry with id, index, a name and its periods. It has the same shape as
             * DaysBean but is a plain class.
             */
            public static class NightsBean {

                private int id;
                private int index;
                private String night_name;
                /**
                 * Holds the PeriodsBean nested in this class, not the day-side PeriodsBean, even
                 * though both have the same seven fields.
                 */
                private List<PeriodsBean> periods;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getIndex() {
                    return index;
                }

                public void setIndex(int index) {
                    this.index = index;
                }

                public String getNight_name() {
                    return night_name;
                }

                public void setNight_name(String night_name) {
                    this.night_name = night_name;
                }

                public List<PeriodsBean> getPeriods() {
                    return periods;
                }

                public void setPeriods(List<PeriodsBean> periods) {
                    this.periods = periods;
                }

                /**
                 * Same seven fields as the day-side PeriodsBean but a distinct plain class that is
                 * not Serializable, so the two cannot be assigned to each other.
                 */
                public static class PeriodsBean {

                    private String cc_class;
                    private int cloud_coverage;
                    private String dn;
                    private String hour;
                    private String icon;
                    private String it;
                    /**
                     * long, 0 when never set.
                     */
                    private long tsl;

                    public String getCc_class() {
                        return cc_class;
                    }

                    public void setCc_class(String cc_class) {
                        this.cc_class = cc_class;
                    }

                    public int getCloud_coverage() {
                        return cloud_coverage;
                    }

                    public void setCloud_coverage(int cloud_coverage) {
                        this.cloud_coverage = cloud_coverage;
                    }

                    public String getDn() {
                        return dn;
                    }

                    public void setDn(String dn) {
                        this.dn = dn;
                    }

                    public String getHour() {
                        return hour;
                    }

                    public void setHour(String hour) {
                        this.hour = hour;
                    }

                    public String getIcon() {
                        return icon;
                    }

                    public void setIcon(String icon) {
                        this.icon = icon;
                    }

                    public String getIt() {
                        return it;
                    }

                    public void setIt(String it) {
                        this.it = it;
                    }

                    public long getTsl() {
                        return tsl;
                    }

                    public void setTsl(long tsl) {
                        this.tsl = tsl;
                    }
                }
            }
        }
    }

    /**
     * Flat holder of 46 scalars: 35 strings, 9 ints, one double and one boolean. All of them are
     * parcelled in declaration order.
     */
    public static class ObsBean implements Parcelable {

        private String background;
        private String ce;
        private String ceiling_f_icon;
        private String ceu;
        /**
         * int in this class, while fc just below is a String here but an int in several
         * PeriodsBean classes, so values cannot be copied between those classes without
         * conversion.
         */
        private int f;
        private String fc;
        private String h;
        private String humidity_icon;
        private String icon;
        private String image_url;
        private String knot_unit;
        private String lbl_updatetime;
        /**
         * int here; StermBean.PeriodsBean has a String field with the same name.
         */
        private int p;
        private String pk;
        private String pollen_level_icon;
        private String pressure_icon;
        private String pt;
        private String pu;
        /**
         * int, so it is parcelled with writeInt, unlike the string updatetime_stamp_gmt further
         * down.
         */
        private int sunrise_gmt;
        private String sunrise_time;
        /**
         * The only boolean in this class; it is parcelled as a single byte.
         */
        private boolean sunrisesunset_flag;
        private int sunset_gmt;
        private String sunset_time;
        private int t;
        private String tc;
        private String tu;
        private String updatetime;
        private String updatetime_stamp_gmt;
        private String uv_level_icon;
        /**
         * The only double in this class; writeDouble carries it at full precision.
         */
        private double v;
        private String visibility_icon;
        private String vk;
        private String vu;
        private int w;
        private String wd;
        private int wg;
        private String wgu;
        private String windDirection_icon;
        private int windGustSpeed_knot;
        private int windSpeed_knot;
        private String wk;
        private String wu;
        private String wx;
        private String wxc;
        private String wxca;
        private String wxsp;

        /**
         * Leaves strings null, numbers 0 and the flag false until the setters run.
         */
        public ObsBean() {
        }

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public String getCe() {
            return ce;
        }

        public void setCe(String ce) {
            this.ce = ce;
        }

        public String getCeiling_f_icon() {
            return ceiling_f_icon;
        }

        public void setCeiling_f_icon(String ceiling_f_icon) {
            this.ceiling_f_icon = ceiling_f_icon;
        }

        public String getCeu() {
            return ceu;
        }

        public void setCeu(String ceu) {
            this.ceu = ceu;
        }

        public int getF() {
            return f;
        }

        public void setF(int f) {
            this.f = f;
        }

        public String getFc() {
            return fc;
        }

        public void setFc(String fc) {
            this.fc = fc;
        }

        public String getH() {
            return h;
        }

        public void setH(String h) {
            this.h = h;
        }

        public String getHumidity_icon() {
            return humidity_icon;
        }

        public void setHumidity_icon(String humidity_icon) {
            this.humidity_icon = humidity_icon;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getKnot_unit() {
            return knot_unit;
        }

        public void setKnot_unit(String knot_unit) {
            this.knot_unit = knot_unit;
        }

        public String getLbl_updatetime() {
            return lbl_updatetime;
        }

        public void setLbl_updatetime(String lbl_updatetime) {
            this.lbl_updatetime = lbl_updatetime;
        }

        public int getP() {
            return p;
        }

        public void setP(int p) {
            this.p = p;
        }

        public String getPk() {
            return pk;
        }

        public void setPk(String pk) {
            this.pk = pk;
        }

        public String getPollen_level_icon() {
            return pollen_level_icon;
        }

        public void setPollen_level_icon(String pollen_level_icon) {
            this.pollen_level_icon = pollen_level_icon;
        }

        public String getPressure_icon() {
            return pressure_icon;
        }

        public void setPressure_icon(String pressure_icon) {
            this.pressure_icon = pressure_icon;
        }

        public String getPt() {
            return pt;
        }

        public void setPt(String pt) {
            this.pt = pt;
        }

        public String getPu() {
            return pu;
        }

        public void setPu(String pu) {
            this.pu = pu;
        }

        public int getSunrise_gmt() {
            return sunrise_gmt;
        }

        public void setSunrise_gmt(int sunrise_gmt) {
            this.sunrise_gmt = sunrise_gmt;
        }

        public String getSunrise_time() {
            return sunrise_time;
        }

        public void setSunrise_time(String sunrise_time) {
            this.sunrise_time = sunrise_time;
        }

        public boolean isSunrisesunset_flag() {
            return sunrisesunset_flag;
        }

        public void setSunrisesunset_flag(boolean sunrisesunset_flag) {
            this.sunrisesunset_flag = sunrisesunset_flag;
        }

        public int getSunset_gmt() {
            return sunset_gmt;
        }

        public void setSunset_gmt(int sunset_gmt) {
            this.sunset_gmt = sunset_gmt;
        }

        public String getSunset_time() {
            return sunset_time;
        }

        public void setSunset_time(String sunset_time) {
            this.sunset_time = sunset_time;
        }

        public int getT() {
            return t;
        }

        public void setT(int t) {
            this.t = t;
        }

        public String getTc() {
            return tc;
        }

        public void setTc(String tc) {
            this.tc = tc;
        }

        public String getTu() {
            return tu;
        }

        public void setTu(String tu) {
            this.tu = tu;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public String getUpdatetime_stamp_gmt() {
            return updatetime_stamp_gmt;
        }

        public void setUpdatetime_stamp_gmt(String updatetime_stamp_gmt) {
            this.updatetime_stamp_gmt = updatetime_stamp_gmt;
        }

        public String getUv_level_icon() {
            return uv_level_icon;
        }

        public void setUv_level_icon(String uv_level_icon) {
            this.uv_level_icon = uv_level_icon;
        }

        public double getV() {
            return v;
        }

        public void setV(double v) {
            this.v = v;
        }

        public String getVisibility_icon() {
            return visibility_icon;
        }

        public void setVisibility_icon(String visibility_icon) {
            this.visibility_icon = visibility_icon;
        }

        public String getVk() {
            return vk;
        }

        public void setVk(String vk) {
            this.vk = vk;
        }

        public String getVu() {
            return vu;
        }

        public void setVu(String vu) {
            this.vu = vu;
        }

        public int getW() {
            return w;
        }

        public void setW(int w) {
            this.w = w;
        }

        public String getWd() {
            return wd;
        }

        public void setWd(String wd) {
            this.wd = wd;
        }

        public int getWg() {
            return wg;
        }

        public void setWg(int wg) {
            this.wg = wg;
        }

        public String getWgu() {
            return wgu;
        }

        public void setWgu(String wgu) {
            this.wgu = wgu;
        }

        public String getWindDirection_icon() {
            return windDirection_icon;
        }

        public void setWindDirection_icon(String windDirection_icon) {
            this.windDirection_icon = windDirection_icon;
        }

        public int getWindGustSpeed_knot() {
            return windGustSpeed_knot;
        }

        public void setWindGustSpeed_knot(int windGustSpeed_knot) {
            this.windGustSpeed_knot = windGustSpeed_knot;
        }

        public int getWindSpeed_knot() {
            return windSpeed_knot;
        }

        public void setWindSpeed_knot(int windSpeed_knot) {
            this.windSpeed_knot = windSpeed_knot;
        }

        public String getWk() {
            return wk;
        }

        public void setWk(String wk) {
            this.wk = wk;
        }

        public String getWu() {
            return wu;
        }

        public void setWu(String wu) {
            this.wu = wu;
        }

        public String getWx() {
            return wx;
        }

        public void setWx(String wx) {
            this.wx = wx;
        }

        public String getWxc() {
            return wxc;
        }

        public void setWxc(String wxc) {
            this.wxc = wxc;
        }

        public String getWxca() {
            return wxca;
        }

        public void setWxca(String wxca) {
            this.wxca = wxca;
        }

        public String getWxsp() {
            return wxsp;
        }

        public void setWxsp(String wxsp) {
            this.wxsp = wxsp;
        }

        /**
         * Returns 0; no value in this holder is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes all 46 fields in declaration order. The constructor below depends on both the
         * order and the type of each value, because writeInt, writeDouble, writeByte and
         * writeString use different encodings.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.background);
            dest.writeString(this.ce);
            dest.writeString(this.ceiling_f_icon);
            dest.writeString(this.ceu);
            dest.writeInt(this.f);
            dest.writeString(this.fc);
            dest.writeString(this.h);
            dest.writeString(this.humidity_icon);
            dest.writeString(this.icon);
            dest.writeString(this.image_url);
            dest.writeString(this.knot_unit);
            dest.writeString(this.lbl_updatetime);
            dest.writeInt(this.p);
            dest.writeString(this.pk);
            dest.writeString(this.pollen_level_icon);
            dest.writeString(this.pressure_icon);
            dest.writeString(this.pt);
            dest.writeString(this.pu);
            dest.writeInt(this.sunrise_gmt);
            dest.writeString(this.sunrise_time);
            // The flag travels as a byte, 1 for true and 0 for false, matching the readByte in the
            // constructor.
            dest.writeByte(this.sunrisesunset_flag ? (byte) 1 : (byte) 0);
            dest.writeInt(this.sunset_gmt);
            dest.writeString(this.sunset_time);
            dest.writeInt(this.t);
            dest.writeString(this.tc);
            dest.writeString(this.tu);
            dest.writeString(this.updatetime);
            dest.writeString(this.updatetime_stamp_gmt);
            dest.writeString(this.uv_level_icon);
            // Eight-byte double between two strings; the constructor must use readDouble at this
            // position.
            dest.writeDouble(this.v);
            dest.writeString(this.visibility_icon);
            dest.writeString(this.vk);
            dest.writeString(this.vu);
            dest.writeInt(this.w);
            dest.writeString(this.wd);
            dest.writeInt(this.wg);
            dest.writeString(this.wgu);
            dest.writeString(this.windDirection_icon);
            // Two ints written back to back; swapping them would silently exchange their values
            // after the round trip, since both decode as int.
            dest.writeInt(this.windGustSpeed_knot);
            dest.writeInt(this.windSpeed_knot);
            dest.writeString(this.wk);
            dest.writeString(this.wu);
            dest.writeString(this.wx);
            dest.writeString(this.wxc);
            dest.writeString(this.wxca);
            dest.writeString(this.wxsp);
        }

        /**
         * Reads the 46 values back in the order writeToParcel wrote them; strings written as null
         * come back as null.
         */
        protected ObsBean(Parcel in) {
            this.background = in.readString();
            this.ce = in.readString();
            this.ceiling_f_icon = in.readString();
            this.ceu = in.readString();
            this.f = in.readInt();
            this.fc = in.readString();
            this.h = in.readString();
            this.humidity_icon = in.readString();
            this.icon = in.readString();
            this.image_url = in.readString();
            this.knot_unit = in.readString();
            this.lbl_updatetime = in.readString();
            this.p = in.readInt();
            this.pk = in.readString();
            this.pollen_level_icon = in.readString();
            this.pressure_icon = in.readString();
            this.pt = in.readString();
            this.pu = in.readString();
            this.sunrise_gmt = in.readInt();
            this.sunrise_time = in.readString();
            // Any non-zero byte reads as true, so the 1/0 encoding used in writeToParcel
            // round-trips.
            this.sunrisesunset_flag = in.readByte() != 0;
            this.sunset_gmt = in.readInt();
            this.sunset_time = in.readString();
            this.t = in.readInt();
            this.tc = in.readString();
            this.tu = in.readString();
            this.updatetime = in.readString();
            this.updatetime_stamp_gmt = in.readString();
            this.uv_level_icon = in.readString();
            // Matches the writeDouble for v; reading it with readInt would misalign every later
            // field.
            this.v = in.readDouble();
            this.visibility_icon = in.readString();
            this.vk = in.readString();
            this.vu = in.readString();
            this.w = in.readInt();
            this.wd = in.readString();
            this.wg = in.readInt();
            this.wgu = in.readString();
            this.windDirection_icon = in.readString();
            this.windGustSpeed_knot = in.readInt();
            this.windSpeed_knot = in.readInt();
            this.wk = in.readString();
            this.wu = in.readString();
            this.wx = in.readString();
            this.wxc = in.readString();
            this.wxca = in.readString();
            this.wxsp = in.readString();
        }

        /**
         * Rebuilds ObsBean for SkiPark's readParcelable call; the name CREATOR is required.
         */
        public static final Creator<ObsBean> CREATOR = new Creator<ObsBean>() {
            @Override
            public ObsBean createFromParcel(Parcel source) {
                return new ObsBean(source);
            }

            @Override
            public ObsBean[] newArray(int size) {
                return new ObsBean[size];
            }
        };
    }

    /**
     * Fourteen fields, four booleans and ten strings, parcelled in declaration order with each
     * boolean encoded as a byte.
     */
    public static class ReportsBean implements Parcelable {

        /**
         * boolean with getter isAlternate; false until set.
         */
        private boolean alternate;
        private boolean aq_exists;
        private String aq_index;
        private String aq_level;
        private String flu_level;
        private String last_uv;
        private String placecode;
        private String pollen_adlevel;
        private boolean pollen_exists;
        private String pollen_index;
        private String pollen_name;
        private boolean uv_exists;
        private String uv_index;
        private String uv_label;

        /**
         * No-argument constructor leaving the flags false and the strings null.
         */
        public ReportsBean() {
        }

        public boolean isAlternate() {
            return alternate;
        }

        public void setAlternate(boolean alternate) {
            this.alternate = alternate;
        }

        public boolean isAq_exists() {
            return aq_exists;
        }

        public void setAq_exists(boolean aq_exists) {
            this.aq_exists = aq_exists;
        }

        public String getAq_index() {
            return aq_index;
        }

        public void setAq_index(String aq_index) {
            this.aq_index = aq_index;
        }

        public String getAq_level() {
            return aq_level;
        }

        public void setAq_level(String aq_level) {
            this.aq_level = aq_level;
        }

        public String getFlu_level() {
            return flu_level;
        }

        public void setFlu_level(String flu_level) {
            this.flu_level = flu_level;
        }

        public String getLast_uv() {
            return last_uv;
        }

        public void setLast_uv(String last_uv) {
            this.last_uv = last_uv;
        }

        public String getPlacecode() {
            return placecode;
        }

        public void setPlacecode(String placecode) {
            this.placecode = placecode;
        }

        public String getPollen_adlevel() {
            return pollen_adlevel;
        }

        public void setPollen_adlevel(String pollen_adlevel) {
            this.pollen_adlevel = pollen_adlevel;
        }

        public boolean isPollen_exists() {
            return pollen_exists;
        }

        public void setPollen_exists(boolean pollen_exists) {
            this.pollen_exists = pollen_exists;
        }

        public String getPollen_index() {
            return pollen_index;
        }

        public void setPollen_index(String pollen_index) {
            this.pollen_index = pollen_index;
        }

        public String getPollen_name() {
            return pollen_name;
        }

        public void setPollen_name(String pollen_name) {
            this.pollen_name = pollen_name;
        }

        public boolean isUv_exists() {
            return uv_exists;
        }

        public void setUv_exists(boolean uv_exists) {
            this.uv_exists = uv_exists;
        }

        public String getUv_index() {
            return uv_index;
        }

        public void setUv_index(String uv_index) {
            this.uv_index = uv_index;
        }

        public String getUv_label() {
            return uv_label;
        }

        public void setUv_label(String uv_label) {
            this.uv_label = uv_label;
        }

        /**
         * Returns 0; only flags and strings are parcelled.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the fourteen fields in declaration order; the four booleans sit at positions one,
         * two, nine and twelve, and the constructor reads them with readByte at the same
         * positions.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // true becomes 1 and false becomes 0; the constructor treats any non-zero byte as
            // true.
            dest.writeByte(this.alternate ? (byte) 1 : (byte) 0);
            dest.writeByte(this.aq_exists ? (byte) 1 : (byte) 0);
            dest.writeString(this.aq_index);
            dest.writeString(this.aq_level);
            dest.writeString(this.flu_level);
            dest.writeString(this.last_uv);
            dest.writeString(this.placecode);
            dest.writeString(this.pollen_adlevel);
            dest.writeByte(this.pollen_exists ? (byte) 1 : (byte) 0);
            dest.writeString(this.pollen_index);
            dest.writeString(this.pollen_name);
            dest.writeByte(this.uv_exists ? (byte) 1 : (byte) 0);
            dest.writeString(this.uv_index);
            dest.writeString(this.uv_label);
        }

        /**
         * Mirror of writeToParcel; each readByte != 0 restores a boolean and each readString
         * restores a string, null included.
         */
        protected ReportsBean(Parcel in) {
            this.alternate = in.readByte() != 0;
            this.aq_exists = in.readByte() != 0;
            this.aq_index = in.readString();
            this.aq_level = in.readString();
            this.flu_level = in.readString();
            this.last_uv = in.readString();
            this.placecode = in.readString();
            this.pollen_adlevel = in.readString();
            this.pollen_exists = in.readByte() != 0;
            this.pollen_index = in.readString();
            this.pollen_name = in.readString();
            this.uv_exists = in.readByte() != 0;
            this.uv_index = in.readString();
            this.uv_label = in.readString();
        }

        /**
         * Rebuilds ReportsBean for SkiPark's readParcelable call; the name CREATOR is required.
         */
        public static final Creator<ReportsBean> CREATOR = new Creator<ReportsBean>() {
            @Override
            public ReportsBean createFromParcel(Parcel source) {
                return new ReportsBean(source);
            }

            @Override
            public ReportsBean[] newArray(int size) {
                return new ReportsBean[size];
            }
        };
    }

    /**
     * Two strings and a list of Parcelable PeriodsBean entries.
     */
    public static class SevendaysBean implements Parcelable {

        private String o;
        private String pelm_measurement;
        /**
         * Elements are the Parcelable PeriodsBean nested below, so writeList stores each one
         * together with its class name.
         */
        private List<PeriodsBean> periods;

        /**
         * Leaves both strings and the list null until set.
         */
        public SevendaysBean() {
        }

        public String getO() {
            return o;
        }

        public void setO(String o) {
            this.o = o;
        }

        public String getPelm_measurement() {
            return pelm_measurement;
        }

        public void setPelm_measurement(String pelm_measurement) {
            this.pelm_measurement = pelm_measurement;
        }

        public List<PeriodsBean> getPeriods() {
            return periods;
        }

        public void setPeriods(List<PeriodsBean> periods) {
            this.periods = periods;
        }

        /**
         * Returns 0; the periods contain only numbers, flags and strings.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the two strings and then the period list; the constructor reads them back in that
         * order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.o);
            dest.writeString(this.pelm_measurement);
            // writeList writes the size and then each element through writeValue, which for a
            // Parcelable element records its class name before calling its writeToParcel; a null
            // list is written as size -1.
            dest.writeList(this.periods);
        }

        /**
         * Rebuilds the two strings and the list in write order; the list is always non-null
         * afterwards.
         */
        protected SevendaysBean(Parcel in) {
            this.o = in.readString();
            this.pelm_measurement = in.readString();
            // A fresh list is needed because readList only appends. A list that was null when
            // written comes back as this empty list.
            this.periods = new ArrayList<PeriodsBean>();
            // The class loader lets readList resolve the PeriodsBean class name recorded for each
            // element, and the list keeps the written order.
            in.readList(this.periods, PeriodsBean.class.getClassLoader());
        }

        /**
         * Rebuilds SevendaysBean for SkiPark's readParcelable call; the name CREATOR is required.
         */
        public static final Creator<SevendaysBean> CREATOR = new Creator<SevendaysBean>() {
            @Override
            public SevendaysBean createFromParcel(Parcel source) {
                return new SevendaysBean(source);
            }

            @Override
            public SevendaysBean[] newArray(int size) {
                return new SevendaysBean[size];
            }
        };

        /**
         * One period of 72 fields: 58 strings, 11 ints, one long and two booleans.
         * imperial_feelsLike, imperial_windSpeed and the two imperial temperature bounds are ints,
         * while metric_feelsLike and metric_windSpeed are strings, so the two sets are parcelled
         * with different calls.
         */
        public static class PeriodsBean implements Parcelable {

            private String b;
            private String cdate;
            private String dayLong;
            private String dewpt_unit;
            private String dotw;
            private int f;
            private int fc;
            private String fu;
            private String icd;
            private String icn;
            private String ida;
            private String iid;
            private String iin;
            /**
             * int here, while metric_feelsLike is a String; converting between the two needs
             * explicit parsing or formatting.
             */
            private int imperial_feelsLike;
            private String imperial_feelsLike_unit;
            private String imperial_rain;
            private String imperial_rain_unit;
            private String imperial_rain_value;
            private String imperial_snow;
            private String imperial_snow_unit;
            private String imperial_snow_value;
            private int imperial_temperatureMax;
            private String imperial_temperatureMax_unit;
            private int imperial_temperatureMin;
            private String imperial_temperatureMin_unit;
            private int imperial_windSpeed;
            private String imperial_windSpeed_unit;
            private String ini;
            /**
             * boolean with getter isIs_french; parcelled as a byte.
             */
            private boolean is_french;
            private String itd;
            private String itn;
            private String metric_feelsLike;
            private String metric_feelsLike_unit;
            private String metric_rain;
            private String metric_rain_unit;
            private String metric_rain_value;
            private String metric_snow;
            private String metric_snow_unit;
            private String metric_snow_value;
            private String metric_temperatureMax_unit;
            private String metric_temperatureMin_unit;
            private String metric_windSpeed;
            private String metric_windSpeed_unit;
            private String ms;
            private String n;
            private String orig_rain;
            private String orig_snow;
            private String pdp;
            private String pnp;
            private String r;
            private boolean rain_unitflag;
            private String rr;
            private String ru;
            private String s;
            private String sd;
            private String sr;
            private String su;
            private String sun_hrs;
            private int tm;
            private int tma;
            private int tmac;
            private String tmau;
            private int tmic;
            private String tmu;
            /**
             * The only long in this class; it is parcelled with writeLong.
             */
            private long tsl;
            private String tu;
            private int w;
            private String wd;
            private String wk;
            private String wu;
            private String wxd;
            private String wxn;

            /**
             * Leaves strings null, numbers 0 and flags false; SevendaysBean's readList uses
             * CREATOR and the Parcel constructor instead.
             */
            public PeriodsBean() {
            }

            public String getB() {
                return b;
            }

            public void setB(String b) {
                this.b = b;
            }

            public String getCdate() {
                return cdate;
            }

            public void setCdate(String cdate) {
                this.cdate = cdate;
            }

            public String getDayLong() {
                return dayLong;
            }

            public void setDayLong(String dayLong) {
                this.dayLong = dayLong;
            }

            public String getDewpt_unit() {
                return dewpt_unit;
            }

            public void setDewpt_unit(String dewpt_unit) {
                this.dewpt_unit = dewpt_unit;
            }

            public String getDotw() {
                return dotw;
            }

            public void setDotw(String dotw) {
                this.dotw = dotw;
            }

            public int getF() {
                return f;
            }

            public void setF(int f) {
                this.f = f;
            }

            public int getFc() {
                return fc;
            }

            public void setFc(int fc) {
                this.fc = fc;
            }

            public String getFu() {
                return fu;
            }

            public void setFu(String fu) {
                this.fu = fu;
            }

            public String getIcd() {
                return icd;
            }

            public void setIcd(String icd) {
                this.icd = icd;
            }

            public String getIcn() {
                return icn;
            }

            public void setIcn(String icn) {
                this.icn = icn;
            }

            public String getIda() {
                return ida;
            }

            public void setIda(String ida) {
                this.ida = ida;
            }

            public String getIid() {
                return iid;
            }

            public void setIid(String iid) {
                this.iid = iid;
            }

            public String getIin() {
                return iin;
            }

            public void setIin(String iin) {
                this.iin = iin;
            }

            public int getImperial_feelsLike() {
                return imperial_feelsLike;
            }

            public void setImperial_feelsLike(int imperial_feelsLike) {
                this.imperial_feelsLike = imperial_feelsLike;
            }

            public String getImperial_feelsLike_unit() {
                return imperial_feelsLike_unit;
            }

            public void setImperial_feelsLike_unit(String imperial_feelsLike_unit) {
                this.imperial_feelsLike_unit = imperial_feelsLike_unit;
            }

            public String getImperial_rain() {
                return imperial_rain;
            }

            public void setImperial_rain(String imperial_rain) {
                this.imperial_rain = imperial_rain;
            }

            public String getImperial_rain_unit() {
                return imperial_rain_unit;
            }

            public void setImperial_rain_unit(String imperial_rain_unit) {
                this.imperial_rain_unit = imperial_rain_unit;
            }

            public String getImperial_rain_value() {
                return imperial_rain_value;
            }

            public void setImperial_rain_value(String imperial_rain_value) {
                this.imperial_rain_value = imperial_rain_value;
            }

            public String getImperial_snow() {
                return imperial_snow;
            }

            public void setImperial_snow(String imperial_snow) {
                this.imperial_snow = imperial_snow;
            }

            public String getImperial_snow_unit() {
                return imperial_snow_unit;
            }

            public void setImperial_snow_unit(String imperial_snow_unit) {
                this.imperial_snow_unit = imperial_snow_unit;
            }

            public String getImperial_snow_value() {
                return imperial_snow_value;
            }

            public void setImperial_snow_value(String imperial_snow_value) {
                this.imperial_snow_value = imperial_snow_value;
            }

            public int getImperial_temperatureMax() {
                return imperial_temperatureMax;
            }

            public void setImperial_temperatureMax(int imperial_temperatureMax) {
                this.imperial_temperatureMax = imperial_temperatureMax;
            }

            public String getImperial_temperatureMax_unit() {
                return imperial_temperatureMax_unit;
            }

            public void setImperial_temperatureMax_unit(String imperial_temperatureMax_unit) {
                this.imperial_temperatureMax_unit = imperial_temperatureMax_unit;
            }

            public int getImperial_temperatureMin() {
                return imperial_temperatureMin;
            }

            public void setImperial_temperatureMin(int imperial_temperatureMin) {
                this.imperial_temperatureMin = imperial_temperatureMin;
            }

            public String getImperial_temperatureMin_unit() {
                return imperial_temperatureMin_unit;
            }

            public void setImperial_temperatureMin_unit(String imperial_temperatureMin_unit) {
                this.imperial_temperatureMin_unit = imperial_temperatureMin_unit;
            }

            public int getImperial_windSpeed() {
                return imperial_windSpeed;
            }

            public void setImperial_windSpeed(int imperial_windSpeed) {
                this.imperial_windSpeed = imperial_windSpeed;
            }

            public String getImperial_windSpeed_unit() {
                return imperial_windSpeed_unit;
            }

            public void setImperial_windSpeed_unit(String imperial_windSpeed_unit) {
                this.imperial_windSpeed_unit = imperial_windSpeed_unit;
            }

            public String getIni() {
                return ini;
            }

            public void setIni(String ini) {
                this.ini = ini;
            }

            public boolean isIs_french() {
                return is_french;
            }

            public void setIs_french(boolean is_french) {
                this.is_french = is_french;
            }

            public String getItd() {
                return itd;
            }

            public void setItd(String itd) {
                this.itd = itd;
            }

            public String getItn() {
                return itn;
            }

            public void setItn(String itn) {
                this.itn = itn;
            }

            public String getMetric_feelsLike() {
                return metric_feelsLike;
            }

            public void setMetric_feelsLike(String metric_feelsLike) {
                this.metric_feelsLike = metric_feelsLike;
            }

            public String getMetric_feelsLike_unit() {
                return metric_feelsLike_unit;
            }

            public void setMetric_feelsLike_unit(String metric_feelsLike_unit) {
                this.metric_feelsLike_unit = metric_feelsLike_unit;
            }

            public String getMetric_rain() {
                return metric_rain;
            }

            public void setMetric_rain(String metric_rain) {
                this.metric_rain = metric_rain;
            }

            public String getMetric_rain_unit() {
                return metric_rain_unit;
            }

            public void setMetric_rain_unit(String metric_rain_unit) {
                this.metric_rain_unit = metric_rain_unit;
            }

            public String getMetric_rain_value() {
                return metric_rain_value;
            }

            public void setMetric_rain_value(String metric_rain_value) {
                this.metric_rain_value = metric_rain_value;
            }

            public String getMetric_snow() {
                return metric_snow;
            }

            public void setMetric_snow(String metric_snow) {
                this.metric_snow = metric_snow;
            }

            public String getMetric_snow_unit() {
                return metric_snow_unit;
            }

            public void setMetric_snow_unit(String metric_snow_unit) {
                this.metric_snow_unit = metric_snow_unit;
            }

            public String getMetric_snow_value() {
                return metric_snow_value;
            }

            public void setMetric_snow_value(String metric_snow_value) {
                this.metric_snow_value = metric_snow_value;
            }

            public String getMetric_temperatureMax_unit() {
                return metric_temperatureMax_unit;
            }

            public void setMetric_temperatureMax_unit(String metric_temperatureMax_unit) {
                this.metric_temperatureMax_unit = metric_temperatureMax_unit;
            }

            public String getMetric_temperatureMin_unit() {
                return metric_temperatureMin_unit;
            }

            public void setMetric_temperatureMin_unit(String metric_temperatureMin_unit) {
                this.metric_temperatureMin_unit = metric_temperatureMin_unit;
            }

            public String getMetric_windSpeed() {
                return metric_windSpeed;
            }

            public void setMetric_windSpeed(String metric_windSpeed) {
                this.metric_windSpeed = metric_windSpeed;
            }

            public String getMetric_windSpeed_unit() {
                return metric_windSpeed_unit;
            }

            public void setMetric_windSpeed_unit(String metric_windSpeed_unit) {
                this.metric_windSpeed_unit = metric_windSpeed_unit;
            }

            public String getMs() {
                return ms;
            }

            public void setMs(String ms) {
                this.ms = ms;
            }

            public String getN() {
                return n;
            }

            public void setN(String n) {
                this.n = n;
            }

            public String getOrig_rain() {
                return orig_rain;
            }

            public void setOrig_rain(String orig_rain) {
                this.orig_rain = orig_rain;
            }

            public String getOrig_snow() {
                return orig_snow;
            }

            public void setOrig_snow(String orig_snow) {
                this.orig_snow = orig_snow;
            }

            public String getPdp() {
                return pdp;
            }

            public void setPdp(String pdp) {
                this.pdp = pdp;
            }

            public String getPnp() {
                return pnp;
            }

            public void setPnp(String pnp) {
                this.pnp = pnp;
            }

            public String getR() {
                return r;
            }

            public void setR(String r) {
                this.r = r;
            }

            public boolean isRain_unitflag() {
                return rain_unitflag;
            }

            public void setRain_unitflag(boolean rain_unitflag) {
                this.rain_unitflag = rain_unitflag;
            }

            public String getRr() {
                return rr;
            }

            public void setRr(String rr) {
                this.rr = rr;
            }

            public String getRu() {
                return ru;
            }

            public void setRu(String ru) {
                this.ru = ru;
            }

            public String getS() {
                return s;
            }

            public void setS(String s) {
                this.s = s;
            }

            public String getSd() {
                return sd;
            }

            public void setSd(String sd) {
                this.sd = sd;
            }

            public String getSr() {
                return sr;
            }

            public void setSr(String sr) {
                this.sr = sr;
            }

            public String getSu() {
                return su;
            }

            public void setSu(String su) {
                this.su = su;
            }

            public String getSun_hrs() {
                return sun_hrs;
            }

            public void setSun_hrs(String sun_hrs) {
                this.sun_hrs = sun_hrs;
            }

            public int getTm() {
                return tm;
            }

            public void setTm(int tm) {
                this.tm = tm;
            }

            public int getTma() {
                return tma;
            }

            public void setTma(int tma) {
                this.tma = tma;
            }

            public int getTmac() {
                return tmac;
            }

            public void setTmac(int tmac) {
                this.tmac = tmac;
            }

            public String getTmau() {
                return tmau;
            }

            public void setTmau(String tmau) {
                this.tmau = tmau;
            }

            public int getTmic() {
                return tmic;
            }

            public void setTmic(int tmic) {
                this.tmic = tmic;
            }

            public String getTmu() {
                return tmu;
            }

            public void setTmu(String tmu) {
                this.tmu = tmu;
            }

            public long getTsl() {
                return tsl;
            }

            public void setTsl(long tsl) {
                this.tsl = tsl;
            }

            public String getTu() {
                return tu;
            }

            public void setTu(String tu) {
                this.tu = tu;
            }

            public int getW() {
                return w;
            }

            public void setW(int w) {
                this.w = w;
            }

            public String getWd() {
                return wd;
            }

            public void setWd(String wd) {
                this.wd = wd;
            }

            public String getWk() {
                return wk;
            }

            public void setWk(String wk) {
                this.wk = wk;
            }

            public String getWu() {
                return wu;
            }

            public void setWu(String wu) {
                this.wu = wu;
            }

            public String getWxd() {
                return wxd;
            }

            public void setWxd(String wxd) {
                this.wxd = wxd;
            }

            public String getWxn() {
                return wxn;
            }

            public void setWxn(String wxn) {
                this.wxn = wxn;
            }

            /**
             * Returns 0; no file descriptors are parcelled.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes all 72 fields in declaration order with the call matching each field's type;
             * the constructor below repeats the same sequence, so adding a field means adding it
             * at the same place in both.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.b);
                dest.writeString(this.cdate);
                dest.writeString(this.dayLong);
                dest.writeString(this.dewpt_unit);
                dest.writeString(this.dotw);
                dest.writeInt(this.f);
                dest.writeInt(this.fc);
                dest.writeString(this.fu);
                dest.writeString(this.icd);
                dest.writeString(this.icn);
                dest.writeString(this.ida);
                dest.writeString(this.iid);
                dest.writeString(this.iin);
                // First of the int-typed imperial values; the constructor must read it with
                // readInt at this exact position.
                dest.writeInt(this.imperial_feelsLike);
                dest.writeString(this.imperial_feelsLike_unit);
                dest.writeString(this.imperial_rain);
                dest.writeString(this.imperial_rain_unit);
                dest.writeString(this.imperial_rain_value);
                dest.writeString(this.imperial_snow);
                dest.writeString(this.imperial_snow_unit);
                dest.writeString(this.imperial_snow_value);
                dest.writeInt(this.imperial_temperatureMax);
                dest.writeString(this.imperial_temperatureMax_unit);
                dest.writeInt(this.imperial_temperatureMin);
                dest.writeString(this.imperial_temperatureMin_unit);
                dest.writeInt(this.imperial_windSpeed);
                dest.writeString(this.imperial_windSpeed_unit);
                dest.writeString(this.ini);
                // is_french becomes 1 or 0 as a byte.
                dest.writeByte(this.is_french ? (byte) 1 : (byte) 0);
                dest.writeString(this.itd);
                dest.writeString(this.itn);
                dest.writeString(this.metric_feelsLike);
                dest.writeString(this.metric_feelsLike_unit);
                dest.writeString(this.metric_rain);
                dest.writeString(this.metric_rain_unit);
                dest.writeString(this.metric_rain_value);
                dest.writeString(this.metric_snow);
                dest.writeString(this.metric_snow_unit);
                dest.writeString(this.metric_snow_value);
                dest.writeString(this.metric_temperatureMax_unit);
                dest.writeString(this.metric_temperatureMin_unit);
                dest.writeString(this.metric_windSpeed);
                dest.writeString(this.metric_windSpeed_unit);
                dest.writeString(this.ms);
                dest.writeString(this.n);
                dest.writeString(this.orig_rain);
                dest.writeString(this.orig_snow);
                dest.writeString(this.pdp);
                dest.writeString(this.pnp);
                dest.writeString(this.r);
                // rain_unitflag becomes 1 or 0 as a byte.
                dest.writeByte(this.rain_unitflag ? (byte) 1 : (byte) 0);
                dest.writeString(this.rr);
                dest.writeString(this.ru);
                dest.writeString(this.s);
                dest.writeString(this.sd);
                dest.writeString(this.sr);
                dest.writeString(this.su);
                dest.writeString(this.sun_hrs);
                dest.writeInt(this.tm);
                dest.writeInt(this.tma);
                dest.writeInt(this.tmac);
                dest.writeString(this.tmau);
                dest.writeInt(this.tmic);
                dest.writeString(this.tmu);
                // tsl is written as eight bytes with writeLong; reading it with readInt would
                // leave four bytes behind and misalign the rest.
                dest.writeLong(this.tsl);
                dest.writeString(this.tu);
                dest.writeInt(this.w);
                dest.writeString(this.wd);
                dest.writeString(this.wk);
                dest.writeString(this.wu);
                dest.writeString(this.wxd);
                dest.writeString(this.wxn);
            }

            /**
             * Reads the 72 values back in write order; strings written as null come back as null.
             */
            protected PeriodsBean(Parcel in) {
                this.b = in.readString();
                this.cdate = in.readString();
                this.dayLong = in.readString();
                this.dewpt_unit = in.readString();
                this.dotw = in.readString();
                this.f = in.readInt();
                this.fc = in.readInt();
                this.fu = in.readString();
                this.icd = in.readString();
                this.icn = in.readString();
                this.ida = in.readString();
                this.iid = in.readString();
                this.iin = in.readString();
                this.imperial_feelsLike = in.readInt();
                this.imperial_feelsLike_unit = in.readString();
                this.imperial_rain = in.readString();
                this.imperial_rain_unit = in.readString();
                this.imperial_rain_value = in.readString();
                this.imperial_snow = in.readString();
                this.imperial_snow_unit = in.readString();
                this.imperial_snow_value = in.readString();
                this.imperial_temperatureMax = in.readInt();
                this.imperial_temperatureMax_unit = in.readString();
                this.imperial_temperatureMin = in.readInt();
                this.imperial_temperatureMin_unit = in.readString();
                this.imperial_windSpeed = in.readInt();
                this.imperial_windSpeed_unit = in.readString();
                this.ini = in.readString();
                // Any non-zero byte restores true for is_french.
                this.is_french = in.readByte() != 0;
                this.itd = in.readString();
                this.itn = in.readString();
                this.metric_feelsLike = in.readString();
                this.metric_feelsLike_unit = in.readString();
                this.metric_rain = in.readString();
                this.metric_rain_unit = in.readString();
                this.metric_rain_value = in.readString();
                this.metric_snow = in.readString();
                this.metric_snow_unit = in.readString();
                this.metric_snow_value = in.readString();
                this.metric_temperatureMax_unit = in.readString();
                this.metric_temperatureMin_unit = in.readString();
                this.metric_windSpeed = in.readString();
                this.metric_windSpeed_unit = in.readString();
                this.ms = in.readString();
                this.n = in.readString();
                this.orig_rain = in.readString();
                this.orig_snow = in.readString();
                this.pdp = in.readString();
                this.pnp = in.readString();
                this.r = in.readString();
                // Any non-zero byte restores true for rain_unitflag.
                this.rain_unitflag = in.readByte() != 0;
                this.rr = in.readString();
                this.ru = in.readString();
                this.s = in.readString();
                this.sd = in.readString();
                this.sr = in.readString();
                this.su = in.readString();
                this.sun_hrs = in.readString();
                this.tm = in.readInt();
                this.tma = in.readInt();
                this.tmac = in.readInt();
                this.tmau = in.readString();
                this.tmic = in.readInt();
                this.tmu = in.readString();
                // Matches writeLong for tsl, so values outside the int range survive the round
                // trip.
                this.tsl = in.readLong();
                this.tu = in.readString();
                this.w = in.readInt();
                this.wd = in.readString();
                this.wk = in.readString();
                this.wu = in.readString();
                this.wxd = in.readString();
                this.wxn = in.readString();
            }

            /**
             * Used by SevendaysBean's readList to rebuild each element after the recorded class
             * name has been resolved.
             */
            public static final Creator<PeriodsBean> CREATOR = new Creator<PeriodsBean>() {
                @Override
                public PeriodsBean createFromParcel(Parcel source) {
                    return new PeriodsBean(source);
                }

                @Override
                public PeriodsBean[] newArray(int size) {
                    return new PeriodsBean[size];
                }
            };
        }
    }

    /**
     * Four int counts, two numeric strings and two cached derived values. The getters for the
     * derived values parse the strings and store results that the percent getters read, so each
     * depth getter must run before its percent getter on the same instance.
     */
    public static class SkiBean implements Parcelable {

        /**
         * Plain int, 0 when never set; parcelled first.
         */
        private int lifts_open_blue;
        private int lifts_open_gray;
        private int runs_open_blue;
        private int runs_open_gray;
        /**
         * Numeric string whose part before the first dot is parsed by getSnowDepth; it must be
         * non-null and start with an integer, or the parse throws.
         */
        private String snow_depth;
        /**
         * Numeric string parsed the same way by getLastSnowDepth, with the same requirements.
         */
        private String snow_last_24_hours;
        /**
         * Holds the unrounded result of the last getSnowDepth call. It starts at 0.0 and is not
         * part of the parcel form, so getSnowPercent returns 0 on a fresh or unparcelled instance
         * until getSnowDepth has run.
         */
        private double deep;
        /**
         * Holds the unrounded float from the last getLastSnowDepth call. It starts at 0, is not
         * parcelled, and getLastSnowPercent reads it.
         */
        private float lastdeep;

        /**
         * Leaves the counts at 0 and both strings null, so the depth getters would throw until the
         * strings are set.
         */
        public SkiBean() {
        }

        /**
         * Parses snow_last_24_hours, scales it by 2.54, stores the result in lastdeep and returns
         * it rounded to two decimals. Example: "5.0" gives 5, then 12.7 as a float; that float
         * widens to 12.69999980926513671875, which rounds half up to 12.70 and returns 12.7f.
         */
        public float getLastSnowDepth() {
            // The dot is escaped because split takes a regex, and an unescaped "." would match
            // every character. Index 0 is the integer part and the rest is dropped, not rounded:
            // "12.9" gives 12. Null throws NullPointerException, and "", "abc" or ".5" throw
            // NumberFormatException.
            lastdeep = (float) (Integer.parseInt(snow_last_24_hours.split("\\.")[0]) * 2.54);
            // Built from the float widened to double, so the exact binary value is rounded;
            // setScale is what keeps the returned value to two places.
            BigDecimal decimal = new BigDecimal(lastdeep);
            // HALF_UP rounds the third decimal and beyond: 12.695 would become 12.70, while 12.694
            // becomes 12.69.
            return decimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        }

        /**
         * Ratio of lastdeep to 200, capped at 1 and not rounded. It reads the value stored by
         * getLastSnowDepth, so it is 0 until that method has run. Example: lastdeep 12.7 gives
         * 0.0635, and exactly 200 gives 200/200 = 1 through the division.
         */
        public float getLastSnowPercent() {
            //盛雪地100%
            if (lastdeep > 200) {
                // Reached only when lastdeep exceeds 200, which keeps the ratio from going above
                // 1.
                return 1f;
            }
            // Float division with no rounding. A negative lastdeep, for instance from "-3", gives
            // -7.62 / 200 = -0.0381, since there is no lower bound.
            return lastdeep / 200;
        }

        public int getLifts_open_blue() {
            return lifts_open_blue;
        }

        public void setLifts_open_blue(int lifts_open_blue) {
            this.lifts_open_blue = lifts_open_blue;
        }

        public int getLifts_open_gray() {
            return lifts_open_gray;
        }

        public void setLifts_open_gray(int lifts_open_gray) {
            this.lifts_open_gray = lifts_open_gray;
        }

        public int getRuns_open_blue() {
            return runs_open_blue;
        }

        public void setRuns_open_blue(int runs_open_blue) {
            this.runs_open_blue = runs_open_blue;
        }

        public int getRuns_open_gray() {
            return runs_open_gray;
        }

        public void setRuns_open_gray(int runs_open_gray) {
            this.runs_open_gray = runs_open_gray;
        }

        /**
         * Parses snow_depth, scales it by 2.54, stores the unrounded double in deep and returns it
         * rounded to two decimals. Example: "12.7" gives 12, then about 30.48, then 30.48 after
         * rounding.
         */
        public double getSnowDepth() {
            // Same parsing rules as getLastSnowDepth: the integer part before the first dot, with
            // null or non-numeric input throwing. The product stays a double here, unlike the
            // float used for lastdeep.
            deep = (Integer.parseInt(snow_depth.split("\\.")[0]) * 2.54);
            // The double's exact binary value is rounded, so a product just below a half-cent
            // boundary rounds down.
            BigDecimal decimal = new BigDecimal(deep);
            // Returns the rounded copy, while deep keeps the unrounded value that getSnowPercent
            // uses.
            return decimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        }

        /**
         * Ratio of deep to 200, capped at 1 and rounded to two decimals. It reads the value stored
         * by getSnowDepth. Examples: "12" gives 30.48 and 0.1524, returned as 0.15; "78" gives
         * 198.12 and 0.9906, returned as 0.99; "79" gives 200.66, which hits the cap and returns
         * 1.
         */
        public float getSnowPercent() {
            //盛雪地100%
            if (deep >= 200) {
                // Returned when deep is at least 200; unlike getLastSnowPercent this check uses
                // >=, though exactly 200 would give 1 either way.
                return 1f;
            }

            // The ratio is narrowed to float before BigDecimal sees it, so rounding applies to the
            // float's binary value: 0.4953 from "39" (99.06 / 200) rounds to 0.50.
            BigDecimal b = new BigDecimal((float) (deep / 200));
            // HALF_UP to two places; the result is returned as float, e.g. 0.5f.
            return b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        }

        public String getSnow_depth() {
            return snow_depth;
        }

        public void setSnow_depth(String snow_depth) {
            this.snow_depth = snow_depth;
        }

        public String getSnow_last_24_hours() {
            return snow_last_24_hours;
        }

        public void setSnow_last_24_hours(String snow_last_24_hours) {
            this.snow_last_24_hours = snow_last_24_hours;
        }

        /**
         * Returns 0; only ints and strings are parcelled.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the four counts and the two raw strings. The derived deep and lastdeep are
         * recomputed from these strings by the depth getters after an unparcel.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.lifts_open_blue);
            dest.writeInt(this.lifts_open_gray);
            dest.writeInt(this.runs_open_blue);
            dest.writeInt(this.runs_open_gray);
            // The raw string is parcelled as-is, so parsing still happens only in getSnowDepth and
            // getLastSnowDepth.
            dest.writeString(this.snow_depth);
            dest.writeString(this.snow_last_24_hours);
        }

        /**
         * Reads the six values in write order, leaving deep and lastdeep at their defaults of 0.
         */
        protected SkiBean(Parcel in) {
            this.lifts_open_blue = in.readInt();
            this.lifts_open_gray = in.readInt();
            this.runs_open_blue = in.readInt();
            this.runs_open_gray = in.readInt();
            this.snow_depth = in.readString();
            this.snow_last_24_hours = in.readString();
        }

        /**
         * Rebuilds SkiBean for SkiPark's readParcelable call; the name CREATOR is required.
         */
        public static final Creator<SkiBean> CREATOR = new Creator<SkiBean>() {
            @Override
            public SkiBean createFromParcel(Parcel source) {
                return new SkiBean(source);
            }

            @Override
            public SkiBean[] newArray(int size) {
                return new SkiBean[size];
            }
        };
    }

    /**
     * Sixteen scalars and a period list. The parcel order differs from the declaration order:
     * popflag is written fifth and sf twelfth. The constructor must therefore follow
     * writeToParcel, not the field list, when a field is added.
     */
    public static class StermBean implements Parcelable {

        /**
         * int flag, 0 when never set; first value in the parcel.
         */
        private int gustflag;
        /**
         * Held as a String despite its boolean-like name, so getIsRain returns text, possibly
         * null, rather than a boolean.
         */
        private String isRain;
        private String isSnow;
        private String noRainSnow;
        private String precip_outlook_summary;
        /**
         * double, parcelled with writeDouble at full precision.
         */
        private double ra;
        private String rainsummary;
        private String rainsummary_short;
        private int rf;
        private double sa;
        private String snow_summary;
        private String snowsummary_short;
        private String ss;
        private int windgustflag;
        /**
         * Declared near the end but written fifth in the parcel, right after noRainSnow.
         */
        private int popflag;
        private List<PeriodsBean> periods;
        /**
         * Declared last but written twelfth, between sa and snow_summary.
         */
        private int sf;

        public int getGustflag() {
            return gustflag;
        }

        public void setGustflag(int gustflag) {
            this.gustflag = gustflag;
        }

        public String getIsRain() {
            return isRain;
        }

        public void setIsRain(String isRain) {
            this.isRain = isRain;
        }

        public String getIsSnow() {
            return isSnow;
        }

        public void setIsSnow(String isSnow) {
            this.isSnow = isSnow;
        }

        public String getNoRainSnow() {
            return noRainSnow;
        }

        public void setNoRainSnow(String noRainSnow) {
            this.noRainSnow = noRainSnow;
        }

        public String getPrecip_outlook_summary() {
            return precip_outlook_summary;
        }

        public void setPrecip_outlook_summary(String precip_outlook_summary) {
            this.precip_outlook_summary = precip_outlook_summary;
        }

        public double getRa() {
            return ra;
        }

        public void setRa(double ra) {
            this.ra = ra;
        }

        public String getRainsummary() {
            return rainsummary;
        }

        public void setRainsummary(String rainsummary) {
            this.rainsummary = rainsummary;
        }

        public String getRainsummary_short() {
            return rainsummary_short;
        }

        public void setRainsummary_short(String rainsummary_short) {
            this.rainsummary_short = rainsummary_short;
        }

        public int getRf() {
            return rf;
        }

        public void setRf(int rf) {
            this.rf = rf;
        }

        public double getSa() {
            return sa;
        }

        public void setSa(double sa) {
            this.sa = sa;
        }

        public int getSf() {
            return sf;
        }

        public void setSf(int sf) {
            this.sf = sf;
        }

        public String getSnow_summary() {
            return snow_summary;
        }

        public void setSnow_summary(String snow_summary) {
            this.snow_summary = snow_summary;
        }

        public String getSnowsummary_short() {
            return snowsummary_short;
        }

        public void setSnowsummary_short(String snowsummary_short) {
            this.snowsummary_short = snowsummary_short;
        }

        public String getSs() {
            return ss;
        }

        public void setSs(String ss) {
            this.ss = ss;
        }

        public int getWindgustflag() {
            return windgustflag;
        }

        public void setWindgustflag(int windgustflag) {
            this.windgustflag = windgustflag;
        }

        public int getPopflag() {
            return popflag;
        }

        public void setPopflag(int popflag) {
            this.popflag = popflag;
        }

        public List<PeriodsBean> getPeriods() {
            return periods;
        }

        public void setPeriods(List<PeriodsBean> periods) {
            this.periods = periods;
        }

        /**
         * Returns 0; the parcelled values are numbers and strings.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the sixteen scalars in the order shown; the constructor below repeats exactly
         * this order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.gustflag);
            dest.writeString(this.isRain);
            dest.writeString(this.isSnow);
            dest.writeString(this.noRainSnow);
            // popflag at position five; the constructor reads it with readInt at the same
            // position.
            dest.writeInt(this.popflag);
            dest.writeString(this.precip_outlook_summary);
            // Eight-byte double; the matching read must be readDouble at the same step.
            dest.writeDouble(this.ra);
            dest.writeString(this.rainsummary);
            dest.writeString(this.rainsummary_short);
            dest.writeInt(this.rf);
            dest.writeDouble(this.sa);
            dest.writeInt(this.sf);
            dest.writeString(this.snow_summary);
            dest.writeString(this.snowsummary_short);
            dest.writeString(this.ss);
            dest.writeInt(this.windgustflag);
        }

        /**
         * Reads the sixteen values in the same order as writeToParcel, including popflag fifth and
         * sf twelfth.
         */
        protected StermBean(Parcel in) {
            this.gustflag = in.readInt();
            this.isRain = in.readString();
            this.isSnow = in.readString();
            this.noRainSnow = in.readString();
            // Mirrors the write of popflag at position five; moving it to match declaration order
            // would shift every later read.
            this.popflag = in.readInt();
            this.precip_outlook_summary = in.readString();
            this.ra = in.readDouble();
            this.rainsummary = in.readString();
            this.rainsummary_short = in.readString();
            this.rf = in.readInt();
            this.sa = in.readDouble();
            this.sf = in.readInt();
            this.snow_summary = in.readString();
            this.snowsummary_short = in.readString();
            this.ss = in.readString();
            this.windgustflag = in.readInt();
        }

        /**
         * Rebuilds StermBean for SkiPark's readParcelable call; the name CREATOR is required.
         */
        public static final Creator<StermBean> CREATOR = new Creator<StermBean>() {
            @Override
            public StermBean createFromParcel(Parcel source) {
                return new StermBean(source);
            }

            @Override
            public StermBean[] newArray(int size) {
                return new StermBean[size];
            }
        };

        /**
         * Plain holder of 55 fields for one period, with no parcel support. Several names match
         * fields in other classes with different types: p is a String here but an int in ObsBean,
         * and tc is an int here but a String in ObsBean.
         */
        public static class PeriodsBean {

            private String b;
            /**
             * int value, while dewpt_c just below is a String; they need separate handling when
             * displayed together.
             */
            private int dewpt;
            private String dewpt_c;
            private String dewpt_unit;
            private int f;
            private int fc;
            private String fu;
            private String h;
            private String ic;
            private String icon;
            private String ii;
            private String it;
            private String n;
            /**
             * String here, unlike the int p in ObsBean.
             */
            private String p;
            private String period;
            private String pp;
            private String pressure_mb;
            private String pu;
            private String r;
            private String rain_org;
            /**
             * boolean with getter isRain_unitflag; false until set.
             */
            private boolean rain_unitflag;
            private String rain_value;
            private int rf;
            private String rr;
            private String ru;
            private String s;
            private int sf;
            private boolean snow_unitflag;
            private String snow_value;
            private String sr;
            private String stdayforcurrent;
            /**
             * int, 0 when never set, while the other st-prefixed fields are strings.
             */
            private int stperioddayofweek;
            private String stperiodforcurrent_alt;
            private String stperiodforday;
            private String stperiodfortime;
            private String stperiodwithoutday;
            private String stpfc;
            private String sttimeforcurrent;
            private String su;
            private int t;
            /**
             * int here, unlike the String tc in ObsBean.
             */
            private int tc;
            private String tmau;
            private String tmu;
            /**
             * long, 0 when never set; the only field of this class wider than int.
             */
            private long tsl;
            private String tstl;
            private String tu;
            private int w;
            private String wd;
            private int wg;
            private String wgk;
            private String wgu;
            private String wk;
            private String wu;
            private String wx;
            private String wxc;

            public String getB() {
                return b;
            }

            public void setB(String b) {
                this.b = b;
            }

            public int getDewpt() {
                return dewpt;
            }

            public void setDewpt(int dewpt) {
                this.dewpt = dewpt;
            }

            public String getDewpt_c() {
                return dewpt_c;
            }

            public void setDewpt_c(String dewpt_c) {
                this.dewpt_c = dewpt_c;
            }

            public String getDewpt_unit() {
                return dewpt_unit;
            }

            public void setDewpt_unit(String dewpt_unit) {
                this.dewpt_unit = dewpt_unit;
            }

            public int getF() {
                return f;
            }

            public void setF(int f) {
                this.f = f;
            }

            public int getFc() {
                return fc;
            }

            public void setFc(int fc) {
                this.fc = fc;
            }

            public String getFu() {
                return fu;
            }

            public void setFu(String fu) {
                this.fu = fu;
            }

            public String getH() {
                return h;
            }

            public void setH(String h) {
                this.h = h;
            }

            public String getIc() {
                return ic;
            }

            public void setIc(String ic) {
                this.ic = ic;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getIi() {
                return ii;
            }

            public void setIi(String ii) {
                this.ii = ii;
            }

            public String getIt() {
                return it;
            }

            public void setIt(String it) {
                this.it = it;
            }

            public String getN() {
                return n;
            }

            public void setN(String n) {
                this.n = n;
            }

            public String getP() {
                return p;
            }

            public void setP(String p) {
                this.p = p;
            }

            public String getPeriod() {
                return period;
            }

            public void setPeriod(String period) {
                this.period = period;
            }

            public String getPp() {
                return pp;
            }

            public void setPp(String pp) {
                this.pp = pp;
            }

            public String getPressure_mb() {
                return pressure_mb;
            }

            public void setPressure_mb(String pressure_mb) {
                this.pressure_mb = pressure_mb;
            }

            public String getPu() {
                return pu;
            }

            public void setPu(String pu) {
                this.pu = pu;
            }

            public String getR() {
                return r;
            }

            public void setR(String r) {
                this.r = r;
            }

            public String getRain_org() {
                return rain_org;
            }

            public void setRain_org(String rain_org) {
                this.rain_org = rain_org;
            }

            public boolean isRain_unitflag() {
                return rain_unitflag;
            }

            public void setRain_unitflag(boolean rain_unitflag) {
                this.rain_unitflag = rain_unitflag;
            }

            public String getRain_value() {
                return rain_value;
            }

            public void setRain_value(String rain_value) {
                this.rain_value = rain_value;
            }

            public int getRf() {
                return rf;
            }

            public void setRf(int rf) {
                this.rf = rf;
            }

            public String getRr() {
                return rr;
            }

            public void setRr(String rr) {
                this.rr = rr;
            }

            public String getRu() {
                return ru;
            }

            public void setRu(String ru) {
                this.ru = ru;
            }

            public String getS() {
                return s;
            }

            public void setS(String s) {
                this.s = s;
            }

            public int getSf() {
                return sf;
            }

            public void setSf(int sf) {
                this.sf = sf;
            }

            public boolean isSnow_unitflag() {
                return snow_unitflag;
            }

            public void setSnow_unitflag(boolean snow_unitflag) {
                this.snow_unitflag = snow_unitflag;
            }

            public String getSnow_value() {
                return snow_value;
            }

            public void setSnow_value(String snow_value) {
                this.snow_value = snow_value;
            }

            public String getSr() {
                return sr;
            }

            public void setSr(String sr) {
                this.sr = sr;
            }

            public String getStdayforcurrent() {
                return stdayforcurrent;
            }

            public void setStdayforcurrent(String stdayforcurrent) {
                this.stdayforcurrent = stdayforcurrent;
            }

            public int getStperioddayofweek() {
                return stperioddayofweek;
            }

            public void setStperioddayofweek(int stperioddayofweek) {
                this.stperioddayofweek = stperioddayofweek;
            }

            public String getStperiodforcurrent_alt() {
                return stperiodforcurrent_alt;
            }

            public void setStperiodforcurrent_alt(String stperiodforcurrent_alt) {
                this.stperiodforcurrent_alt = stperiodforcurrent_alt;
            }

            public String getStperiodforday() {
                return stperiodforday;
            }

            public void setStperiodforday(String stperiodforday) {
                this.stperiodforday = stperiodforday;
            }

            public String getStperiodfortime() {
                return stperiodfortime;
            }

            public void setStperiodfortime(String stperiodfortime) {
                this.stperiodfortime = stperiodfortime;
            }

            public String getStperiodwithoutday() {
                return stperiodwithoutday;
            }

            public void setStperiodwithoutday(String stperiodwithoutday) {
                this.stperiodwithoutday = stperiodwithoutday;
            }

            public String getStpfc() {
                return stpfc;
            }

            public void setStpfc(String stpfc) {
                this.stpfc = stpfc;
            }

            public String getSttimeforcurrent() {
                return sttimeforcurrent;
            }

            public void setSttimeforcurrent(String sttimeforcurrent) {
                this.sttimeforcurrent = sttimeforcurrent;
            }

            public String getSu() {
                return su;
            }

            public void setSu(String su) {
                this.su = su;
            }

            public int getT() {
                return t;
            }

            public void setT(int t) {
                this.t = t;
            }

            public int getTc() {
                return tc;
            }

            public void setTc(int tc) {
                this.tc = tc;
            }

            public String getTmau() {
                return tmau;
            }

            public void setTmau(String tmau) {
                this.tmau = tmau;
            }

            public String getTmu() {
                return tmu;
            }

            public void setTmu(String tmu) {
                this.tmu = tmu;
            }

            public long getTsl() {
                return tsl;
            }

            public void setTsl(long tsl) {
                this.tsl = tsl;
            }

            public String getTstl() {
                return tstl;
            }

            public void setTstl(String tstl) {
                this.tstl = tstl;
            }

            public String getTu() {
                return tu;
            }

            public void setTu(String tu) {
                this.tu = tu;
            }

            public int getW() {
                return w;
            }

            public void setW(int w) {
                this.w = w;
            }

            public String getWd() {
                return wd;
            }

            public void setWd(String wd) {
                this.wd = wd;
            }

            public int getWg() {
                return wg;
            }

            public void setWg(int wg) {
                this.wg = wg;
            }

            public String getWgk() {
                return wgk;
            }

            public void setWgk(String wgk) {
                this.wgk = wgk;
            }

            public String getWgu() {
                return wgu;
            }

            public void setWgu(String wgu) {
                this.wgu = wgu;
            }

            public String getWk() {
                return wk;
            }

            public void setWk(String wk) {
                this.wk = wk;
            }

            public String getWu() {
                return wu;
            }

            public void setWu(String wu) {
                this.wu = wu;
            }

            public String getWx() {
                return wx;
            }

            public void setWx(String wx) {
                this.wx = wx;
            }

            public String getWxc() {
                return wxc;
            }

            public void setWxc(String wxc) {
                this.wxc = wxc;
            }
        }
    }

    /**
     * Two strings, parcelled in declaration order.
     */
    public static class SwoBean implements Parcelable {

        /**
         * String read back with readString, so null survives the round trip.
         */
        private String swo_level;
        private String swo_type;

        public String getSwo_level() {
            return swo_level;
        }

        public void setSwo_level(String swo_level) {
            this.swo_level = swo_level;
        }

        public String getSwo_type() {
            return swo_type;
        }

        public void setSwo_type(String swo_type) {
            this.swo_type = swo_type;
        }

        /**
         * Returns 0; only two strings are parcelled.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes swo_level and then swo_type; the constructor reads them in that order, and
         * swapping either side would exchange the two values.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.swo_level);
            dest.writeString(this.swo_type);
        }

        /**
         * Mirror of writeToParcel for the two strings.
         */
        protected SwoBean(Parcel in) {
            this.swo_level = in.readString();
            this.swo_type = in.readString();
        }

        /**
         * Rebuilds SwoBean for SkiPark's readParcelable call, the last holder read before type;
         * the name CREATOR is required.
         */
        public static final Creator<SwoBean> CREATOR = new Creator<SwoBean>() {
            @Override
            public SwoBean createFromParcel(Parcel source) {
                return new SwoBean(source);
            }

            @Override
            public SwoBean[] newArray(int size) {
                return new SwoBean[size];
            }
        };
    }
}
