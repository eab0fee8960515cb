/*
 * Keeps a cacheable record of three values, a Parcelable StermairportBean plus type and code
 * strings, and decides when that record has gone stale. isExpire measures the age of the inherited
 * createTime against provideDataVaildTime, a two-hour window, but returns false while the record
 * is flagged through setFromNetwork. writeToParcel and the protected Parcel constructor move only
 * those three values, in one fixed order, and CREATOR is how Android rebuilds instances from a
 * Parcel. The nested static classes are plain field holders with getters and setters, several
 * holding lists of their own PeriodsBean types, and none has parcelling, validation or other
 * logic.
 */
package com.tools.weather.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tools.weather.api.cache.CacheEntry;

import java.util.List;

/**
 * The only constructor declared takes a Parcel and is protected, so instances are normally
 * obtained through CREATOR or built by a subclass. Expiry state lives partly here, in the
 * transient flag, and partly in CacheEntry's createTime.
 */
public class AirPortInfo extends CacheEntry implements Parcelable {

    /**
     * Android's Parcelable contract finds this public static field by the name CREATOR when
     * unmarshalling, so renaming it or dropping static would stop instances being read back from a
     * Parcel or Bundle.
     */
    public static final Creator<AirPortInfo> CREATOR = new Creator<AirPortInfo>() {
        // Delegates to the protected constructor, which reads values in the same order
        // writeToParcel wrote them; the parcel must be positioned at the start of this object's
        // data, or every value read is shifted.
        @Override
        public AirPortInfo createFromParcel(Parcel in) {
            return new AirPortInfo(in);
        }

        // Returns an array of the requested length with every slot null; the framework fills it
        // when reading a typed array, so no instances are built here.
        @Override
        public AirPortInfo[] newArray(int size) {
            return new AirPortInfo[size];
        }
    };

    /**
     * Computed as 2 × 60 × 60 × 1000 = 7,200,000 ms. The product is evaluated in int arithmetic
     * before widening to long, which is fine here, but the int limit of 2,147,483,647 ms is about
     * 596 hours, so a window past that would need a long literal to avoid overflow.
     */
    protected static final long DEFUALT_VAILD_DATA_TIME = 2 * 60 * 60 * 1000;//2小时

    // Runtime-only flag, excluded from serialization
    private transient boolean isFromNetwork = false;

    /**
     * Returns the stored reference itself, so changes made through it alter this entry; it is null
     * until set, or after a null was parcelled.
     */
    public StermairportBean getStermairport() {
        return stermairport;
    }

    /**
     * Stores the given object by reference with no copy and no null check; a null value is written
     * to a parcel as a null marker and reads back as null.
     */
    public void setStermairport(StermairportBean stermairport) {
        this.stermairport = stermairport;
    }

    public String getType() {
        return type;
    }

    /**
     * No validation: empty and null strings are kept as given, and writeString stores null as a
     * marker that readString returns as null.
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Java allows fields to follow their accessors. These three are the whole payload of
     * writeToParcel; createTime from CacheEntry is not among the values written.
     */
    private StermairportBean stermairport;
    private String type;
    private String code;

    /**
     * Checks the network flag first and short-circuits, so a flagged entry is reported fresh
     * without createTime being read. Otherwise it takes the absolute gap between the clock and
     * createTime, so a createTime in the future counts the same as one in the past, and expires
     * only when that gap is strictly greater than the window.
     */
    @Override
    public boolean isExpire() {
        // With the two-hour window: a gap of 7,200,000 ms is still fresh, 7,200,001 ms is expired,
        // and a createTime set three hours ahead of the clock gives an absolute gap of 10,800,000
        // ms and is expired too. isFromNetwork and provideDataVaildTime are called as methods, so
        // subclass overrides of either change the result.
        return !isFromNetwork() && Math.abs(System.currentTimeMillis() - createTime) > provideDataVaildTime();
    }

    /**
     * Reports the transient flag; because isExpire goes through this method and not the field, a
     * subclass that overrides it also changes expiry.
     */
    @Override
    public boolean isFromNetwork() {
        return isFromNetwork;
    }

    /**
     * Changes only the in-memory flag: while it is true, isExpire returns false whatever the age,
     * and the value is not carried through a parcel.
     */
    @Override
    public void setFromNetwork(boolean isFromNetwork) {
        this.isFromNetwork = isFromNetwork;
    }

    /**
     * isExpire asks for this on every check, so a subclass returning another window changes expiry
     * without touching isExpire. Returning 0 would expire every non-network entry once the gap
     * reaches 1 ms, since the test is strictly greater.
     */
    @Override
    public long provideDataVaildTime() {
        return DEFUALT_VAILD_DATA_TIME;
    }

    /**
     * Returns 0 because this class writes no file descriptors of its own; Parcelable reserves
     * CONTENTS_FILE_DESCRIPTOR for that case.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes exactly three values in a fixed order, and the Parcel constructor reads them back by
     * position, so adding, removing or reordering a write without the matching read shifts every
     * later value. createTime and the network flag are not written.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // writeParcelable records the concrete class name ahead of the object's own data, which is
        // why the reading side supplies a class loader; flags pass through unchanged to the nested
        // object's writeToParcel.
        parcel.writeParcelable(stermairport, flags);
        // type then code, matching the two readString calls in that order on the reading side.
        parcel.writeString(type);
        parcel.writeString(code);
    }

    /**
     * Called by CREATOR with a parcel produced by writeToParcel. The implicit super() runs first,
     * so inherited state such as createTime comes from CacheEntry's own construction rather than
     * from the parcel, and the transient flag gets its field initializer, false.
     */
    protected AirPortInfo(Parcel in) {
        // The loader of StermairportBean resolves the class name that writeParcelable stored ahead
        // of the object's data.
        this.stermairport = in.readParcelable(StermairportBean.class.getClassLoader());
        // Must come after the nested object is read, since parcel reads are positional; type and
        // code are read in the order they were written.
        this.type = in.readString();
        this.code = in.readString();
    }

    /**
     * Declared static, so instances need no enclosing AirPortInfo and hold no hidden reference to
     * one. It is a plain mutable holder with the implicit no-arg constructor and no equals or
     * hashCode, so two instances with equal fields are still unequal. It is not Parcelable, so it
     * cannot be passed to writeParcelable the way AirPortInfo's own field is. Unset int fields
     * read 0; unset String and List fields read null.
     */
    public static class StermBean {
        private int gustflag;
        /**
         * Held as a String despite the is-prefixed name, so its accessor is getIsRain rather than
         * a boolean is-getter, and tests on it need String comparison, not a boolean check.
         */
        private String isRain;
        private String isSnow;
        private String noRainSnow;
        /**
         * Resolves to StermBean.PeriodsBean, the nearest enclosing class of that name, not to any
         * other PeriodsBean declared in AirPortInfo; it is null, not empty, until set.
         */
        private List<PeriodsBean> periods;
        private int popflag;
        private String precip_outlook_summary;
        /**
         * An int here while LtermBean declares ra as a double, so copying LtermBean's value into
         * this one needs a cast that drops the fraction, for example 2.7 becomes 2.
         */
        private int ra;
        private String rainsummary;
        private String rainsummary_short;
        /**
         * An int here, while HourlyBean declares rf and sf as booleans; the shared names do not
         * share a type across these beans.
         */
        private int rf;
        private int sa;
        private int sf;
        private String snow_summary;
        private String snowsummary_short;
        private String ss;
        /**
         * An int, so when never set it reads 0, the same as a value explicitly set to zero.
         */
        private int windgustflag;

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

        /**
         * Returns the held list itself: adding to or clearing it changes this bean, and callers
         * must handle null before iterating.
         */
        public List<PeriodsBean> getPeriods() {
            return periods;
        }

        /**
         * Keeps the caller's list reference without copying, so later changes the caller makes to
         * that list show through getPeriods.
         */
        public void setPeriods(List<PeriodsBean> periods) {
            this.periods = periods;
        }

        public int getPopflag() {
            return popflag;
        }

        public void setPopflag(int popflag) {
            this.popflag = popflag;
        }

        public String getPrecip_outlook_summary() {
            return precip_outlook_summary;
        }

        public void setPrecip_outlook_summary(String precip_outlook_summary) {
            this.precip_outlook_summary = precip_outlook_summary;
        }

        public int getRa() {
            return ra;
        }

        public void setRa(int ra) {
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

        public int getSa() {
            return sa;
        }

        public void setSa(int sa) {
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

        /**
         * A flat record with no behaviour. Four other nested classes in AirPortInfo share the
         * simple name PeriodsBean with different fields, so code outside StermBean must write
         * StermBean.PeriodsBean to pick this one, and an import of one hides the others.
         */
        public static class PeriodsBean {
            private String b;
            /**
             * Only dewpt is numeric; dewpt_c and dewpt_unit sit beside it as text, and nothing
             * here keeps the three consistent.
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
            private String p;
            private String period;
            private String pp;
            /**
             * Held as a String, so arithmetic on it needs parsing first, and the standard parse
             * methods throw on null or non-numeric text.
             */
            private String pressure_mb;
            private String pu;
            private String r;
            private String rain_org;
            /**
             * A boolean, so its accessor is isRain_unitflag; it is false until set. The same
             * pattern holds for snow_unitflag.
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
             * The only int among the st-prefixed fields; every other st-prefixed field here is a
             * String.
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
            private int tc;
            private String tmau;
            private String tmu;
            /**
             * A long, so it holds values beyond the int limit of 2,147,483,647, which would wrap
             * if stored in an int.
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

            /**
             * The boolean accessor takes the is prefix, so it reads isRain_unitflag rather than
             * getRain_unitflag.
             */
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

            /**
             * Returns the long unchanged; assigning it to an int needs a cast and would truncate
             * values above 2,147,483,647.
             */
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
     * Static holder of two Strings and a list of its own PeriodsBean entries, with no logic; the
     * list is null until setPeriods is called.
     */
    public static class SevendaysBean {
        private String o;
        private String pelm_measurement;
        /**
         * Binds to SevendaysBean.PeriodsBean, whose fields differ from StermBean.PeriodsBean, so
         * lists of the two types cannot be swapped for each other.
         */
        private List<PeriodsBean> periods;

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

        /**
         * Returns the held list by reference; mutations through it change this bean, and a null
         * result means no list was ever set.
         */
        public List<PeriodsBean> getPeriods() {
            return periods;
        }

        /**
         * Stores the caller's list as is, including null; no copy is made.
         */
        public void setPeriods(List<PeriodsBean> periods) {
            this.periods = periods;
        }

        /**
         * Holds imperial_ and metric_ variants side by side, but their types differ:
         * imperial_feelsLike, imperial_temperatureMax, imperial_temperatureMin and
         * imperial_windSpeed are ints, while metric_feelsLike and metric_windSpeed are Strings.
         * Code that reads both systems needs separate handling for each.
         */
        public static class PeriodsBean {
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
             * An int, while metric_feelsLike further down is a String, so converting between the
             * two needs parsing on one side and formatting on the other.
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
             * A boolean whose accessor becomes isIs_french, the is prefix added to a name that
             * already starts with is.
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
            /**
             * show_rain is a boolean but show_snow just below is an int, so they are tested
             * differently: show_snow needs a numeric comparison and reads 0 when unset.
             */
            private boolean show_rain;
            private int show_snow;
            private boolean snow_unitflag;
            private String sr;
            private String su;
            private String sun_hrs;
            /**
             * tm, tma, tmac and tmic are ints while tmau and tmu are Strings; the ints read 0 when
             * unset.
             */
            private int tm;
            private int tma;
            private int tmac;
            private String tmau;
            private int tmic;
            private String tmu;
            /**
             * A long, like the tsl fields in the other PeriodsBean classes, so values past
             * 2,147,483,647 are kept intact.
             */
            private long tsl;
            private String tu;
            private int w;
            private String wd;
            private String wk;
            private String wu;
            private String wxd;
            private String wxn;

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

            /**
             * Returns the boolean as stored; it is false until setIs_french is called.
             */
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

            public boolean isShow_rain() {
                return show_rain;
            }

            public void setShow_rain(boolean show_rain) {
                this.show_rain = show_rain;
            }

            /**
             * Returns an int, not a boolean, so callers compare it numerically; an unset value is
             * 0.
             */
            public int getShow_snow() {
                return show_snow;
            }

            public void setShow_snow(int show_snow) {
                this.show_snow = show_snow;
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

            /**
             * Returns the long unchanged; narrowing to int would truncate values above
             * 2,147,483,647.
             */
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
        }
    }

    /**
     * Flat holder of booleans and Strings with no list or nested type. The three _exists booleans
     * default to false, so a bean nothing has populated reports each of them false while the
     * paired index, level and name Strings stay null.
     */
    public static class ReportsBean {
        private boolean alternate;
        private boolean aq_exists;
        /**
         * Index and level values are Strings, so sorting them as numbers needs parsing first;
         * compared as text, "10" sorts before "9".
         */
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
         * The boolean accessor uses the is prefix; alternate is false until set.
         */
        public boolean isAlternate() {
            return alternate;
        }

        public void setAlternate(boolean alternate) {
            this.alternate = alternate;
        }

        /**
         * Returns false until set, whether or not aq_index or aq_level hold anything; nothing here
         * ties the flag to those values.
         */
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

        /**
         * Like the other _exists accessors, this only reports the stored flag and checks nothing
         * about pollen_index or pollen_name.
         */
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

        /**
         * Reports the stored flag only; uv_index and uv_label can be null even when it is true.
         */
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
    }

    /**
     * A single flat set of values rather than a list of periods; its fields mix int, double,
     * boolean and String with no conversion between them. It is static and not Parcelable, with
     * the implicit no-arg constructor.
     */
    public static class ObsBean {
        private String background;
        private String ce;
        private String ceiling_f_icon;
        private String ceu;
        private int f;
        /**
         * fc is a String here although every PeriodsBean that declares fc holds it as an int; tc
         * is a String here too, while the PeriodsBean classes that declare tc hold it as an int.
         */
        private String fc;
        private String h;
        private String humidity_icon;
        private String icon;
        private String image_url;
        private String knot_unit;
        private String lbl_updatetime;
        /**
         * An int here, while the p in StermBean.PeriodsBean is a String, so the shared name does
         * not share a type.
         */
        private int p;
        private String pk;
        private String pollen_level_icon;
        private String pressure_icon;
        private String pt;
        private String pu;
        /**
         * sunrise_gmt and sunset_gmt are ints, not longs like the tsl fields elsewhere, so their
         * range stops at 2,147,483,647.
         */
        private int sunrise_gmt;
        private String sunrise_time;
        /**
         * A boolean, so its accessor is isSunrisesunset_flag; false until set.
         */
        private boolean sunrisesunset_flag;
        private int sunset_gmt;
        private String sunset_time;
        private int t;
        private String tc;
        private String tu;
        private String updatetime;
        /**
         * Held as a String, unlike the int sunrise_gmt and sunset_gmt, so comparing it with those
         * needs parsing.
         */
        private String updatetime_stamp_gmt;
        private String uv_level_icon;
        /**
         * The only double in ObsBean; getV and setV pass it through unchanged, with no rounding
         * applied here.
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
        /**
         * windGustSpeed_knot and windSpeed_knot are ints beside the int w and wg; each is stored
         * separately, and nothing here derives one from another.
         */
        private int windGustSpeed_knot;
        private int windSpeed_knot;
        private String wk;
        private String wu;
        private String wx;
        private String wxc;
        private String wxca;
        private String wxsp;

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

        /**
         * Returns the stored flag; nothing here derives it from the sunrise or sunset fields.
         */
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

        /**
         * Returns the double exactly as stored; any formatting for display is not done in this
         * class.
         */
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
    }

    /**
     * Wraps one HourlyDataBean, which holds a list of NightsBean, each holding its own list of
     * periods. Every level is null until set, so getHourly_data().getNights().get(i).getPeriods()
     * needs a null check at each step, and get(i) throws IndexOutOfBoundsException when i is
     * outside the list.
     */
    public static class NightskyBean {
        private HourlyDataBean hourly_data;

        /**
         * Returns the nested holder by reference, or null when it was never set.
         */
        public HourlyDataBean getHourly_data() {
            return hourly_data;
        }

        public void setHourly_data(HourlyDataBean hourly_data) {
            this.hourly_data = hourly_data;
        }

        /**
         * A different class from DayskyBean.HourlyDataBean despite the shared simple name: this
         * one holds nights plus the String o, the other holds only days.
         */
        public static class HourlyDataBean {
            private List<NightsBean> nights;
            private String o;

            /**
             * Returns the list by reference; null means no list was set, while an empty list means
             * one was set with no entries.
             */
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
             * id and index are separate ints with no rule tying them together here; both read 0
             * when unset, so an entry given index 0 and one never given an index look the same.
             */
            public static class NightsBean {
                private int id;
                private int index;
                private String night_name;
                /**
                 * Resolves to NightsBean.PeriodsBean, the class declared just below, not to any
                 * other PeriodsBean in AirPortInfo.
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
                 * Has the same seven fields with the same types as DaysBean.PeriodsBean, yet it is
                 * a separate class with no shared supertype, so a value of one cannot be assigned
                 * to the other; shared handling has to copy field by field.
                 */
                public static class PeriodsBean {
                    private String cc_class;
                    /**
                     * An int, so it holds whole numbers only; a fractional value has to be rounded
                     * or cast before setCloud_coverage, and a cast drops the fraction, for example
                     * 37.9 becomes 37.
                     */
                    private int cloud_coverage;
                    private String dn;
                    private String hour;
                    private String icon;
                    private String it;
                    /**
                     * A long, so values past 2,147,483,647 are kept; the matching field in
                     * DaysBean.PeriodsBean has the same type.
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

                    /**
                     * Returns the long as stored; narrowing to int would truncate values above
                     * 2,147,483,647.
                     */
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
     * Flat holder with no list. ra is a double here while StermBean's ra is an int, and the sat_
     * and sun_ groups each pair a String _cond field with an int _temp field.
     */
    public static class LtermBean {
        private double ra;
        private int sa;
        private String sat_cond;
        /**
         * An int that reads 0 when unset, which cannot be told apart from a stored zero.
         */
        private int sat_temp;
        private String sun_cond;
        private int sun_temp;
        /**
         * An int; like the other ints in LtermBean it reads 0 until set.
         */
        private int tempmax_day5;

        /**
         * Returns the double unchanged, fraction included; assigning it to StermBean's int ra
         * would need a cast that truncates.
         */
        public double getRa() {
            return ra;
        }

        public void setRa(double ra) {
            this.ra = ra;
        }

        public int getSa() {
            return sa;
        }

        public void setSa(int sa) {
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
    }

    /**
     * Holds a list of HourlyBean.PeriodsBean plus summary fields. Unlike StermBean, its rf and sf
     * are booleans, so their accessors are isRf and isSf rather than getRf and getSf.
     */
    public static class HourlyBean {
        /**
         * historic_high and historic_low are ints while maxDate and minDate are Strings; nothing
         * here checks that high is at least low.
         */
        private int historic_high;
        private int historic_low;
        private String maxDate;
        private String minDate;
        private String o;
        /**
         * Binds to HourlyBean.PeriodsBean, declared below, and is null until set.
         */
        private List<PeriodsBean> periods;
        private boolean rf;
        private boolean sf;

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

        public String getMaxDate() {
            return maxDate;
        }

        public void setMaxDate(String maxDate) {
            this.maxDate = maxDate;
        }

        public String getMinDate() {
            return minDate;
        }

        public void setMinDate(String minDate) {
            this.minDate = minDate;
        }

        public String getO() {
            return o;
        }

        public void setO(String o) {
            this.o = o;
        }

        /**
         * Returns the list by reference; callers must check for null and should expect changes
         * through it to affect this bean.
         */
        public List<PeriodsBean> getPeriods() {
            return periods;
        }

        /**
         * Stores the caller's list without copying; passing null clears the reference.
         */
        public void setPeriods(List<PeriodsBean> periods) {
            this.periods = periods;
        }

        /**
         * A boolean accessor here, while StermBean's rf has an int getter; code moving data
         * between the two needs an explicit mapping.
         */
        public boolean isRf() {
            return rf;
        }

        public void setRf(boolean rf) {
            this.rf = rf;
        }

        public boolean isSf() {
            return sf;
        }

        public void setSf(boolean sf) {
            this.sf = sf;
        }

        /**
         * Shares many names with StermBean.PeriodsBean at the same types, such as b, f, fc, t, tc,
         * tsl and wg, and also carries cc_class, cloud_coverage, dn, hour, icon, it and tsl like
         * the sky PeriodsBean classes; it is still a separate type from all of them.
         */
        public static class PeriodsBean {
            private String b;
            private String cc_class;
            private String cdate;
            /**
             * An int, like cloud_coverage in the two sky PeriodsBean classes, so fractional values
             * must be rounded or cast before setting.
             */
            private int cloud_coverage;
            private String dayname_alt;
            private String dewpt_unit;
            private String dn;
            private int f;
            private int fc;
            private String fu;
            private String hour;
            private String ic;
            private String icon;
            private String ii;
            private String it;
            private String ms;
            private String n;
            private String pop_class;
            private String pp;
            private String r;
            /**
             * rain_bar_height and snow_bar_height are ints and read 0 when unset; nothing here
             * derives them from the rain or snow fields.
             */
            private int rain_bar_height;
            private String rr;
            private String ru;
            private String s;
            private String sd;
            /**
             * showrainunit and showsnowunit are booleans with is-prefixed accessors,
             * isShowrainunit and isShowsnowunit; both are false until set.
             */
            private boolean showrainunit;
            private boolean showsnowunit;
            /**
             * Held as a String, so numeric use needs parsing, which throws on null or non-numeric
             * text.
             */
            private String sky_tenths;
            private int snow_bar_height;
            private String sr;
            private String su;
            private int t;
            private int tc;
            private String tmau;
            private String tmu;
            private String tsg;
            /**
             * A long, matching tsl in the other PeriodsBean classes, so values past 2,147,483,647
             * fit.
             */
            private long tsl;
            private String tu;
            private int w;
            private String wd;
            private int wg;
            private String wgk;
            private String wgu;
            private String wk;
            private String wu;
            private String wx;

            public String getB() {
                return b;
            }

            public void setB(String b) {
                this.b = b;
            }

            public String getCc_class() {
                return cc_class;
            }

            public void setCc_class(String cc_class) {
                this.cc_class = cc_class;
            }

            public String getCdate() {
                return cdate;
            }

            public void setCdate(String cdate) {
                this.cdate = cdate;
            }

            public int getCloud_coverage() {
                return cloud_coverage;
            }

            public void setCloud_coverage(int cloud_coverage) {
                this.cloud_coverage = cloud_coverage;
            }

            public String getDayname_alt() {
                return dayname_alt;
            }

            public void setDayname_alt(String dayname_alt) {
                this.dayname_alt = dayname_alt;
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

            public String getHour() {
                return hour;
            }

            public void setHour(String hour) {
                this.hour = hour;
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

            public String getPop_class() {
                return pop_class;
            }

            public void setPop_class(String pop_class) {
                this.pop_class = pop_class;
            }

            public String getPp() {
                return pp;
            }

            public void setPp(String pp) {
                this.pp = pp;
            }

            public String getR() {
                return r;
            }

            public void setR(String r) {
                this.r = r;
            }

            public int getRain_bar_height() {
                return rain_bar_height;
            }

            public void setRain_bar_height(int rain_bar_height) {
                this.rain_bar_height = rain_bar_height;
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

            /**
             * Returns the stored boolean; it is false when the setter was never called.
             */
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

            public String getSky_tenths() {
                return sky_tenths;
            }

            public void setSky_tenths(String sky_tenths) {
                this.sky_tenths = sky_tenths;
            }

            public int getSnow_bar_height() {
                return snow_bar_height;
            }

            public void setSnow_bar_height(int snow_bar_height) {
                this.snow_bar_height = snow_bar_height;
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

            public String getTsg() {
                return tsg;
            }

            public void setTsg(String tsg) {
                this.tsg = tsg;
            }

            /**
             * Returns the long as stored; narrowing to int would truncate values above
             * 2,147,483,647.
             */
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
        }
    }

    /**
     * Mirrors NightskyBean's nesting: one HourlyDataBean holding a list of DaysBean, each with its
     * own list of periods. Reaching a period goes through
     * getHourly_data().getDays().get(i).getPeriods(), and each step can return null when unset.
     */
    public static class DayskyBean {
        private HourlyDataBean hourly_data;

        /**
         * Returns the nested holder by reference, or null if it was never set.
         */
        public HourlyDataBean getHourly_data() {
            return hourly_data;
        }

        public void setHourly_data(HourlyDataBean hourly_data) {
            this.hourly_data = hourly_data;
        }

        /**
         * Distinct from NightskyBean.HourlyDataBean: this one holds only the days list and has no
         * o field, and the two types are not assignable to each other.
         */
        public static class HourlyDataBean {
            private List<DaysBean> days;

            /**
             * Returns the list itself; null until setDays is called.
             */
            public List<DaysBean> getDays() {
                return days;
            }

            public void setDays(List<DaysBean> days) {
                this.days = days;
            }

            /**
             * Pairs a String day_name with int id and index fields that have no enforced relation;
             * the ints read 0 when unset.
             */
            public static class DaysBean {
                private String day_name;
                private int id;
                private int index;
                /**
                 * Resolves to DaysBean.PeriodsBean, declared just below; null until setPeriods is
                 * called.
                 */
                private List<PeriodsBean> periods;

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
                 * Same seven fields and types as NightsBean.PeriodsBean but a separate class, so a
                 * list of one cannot be passed where a list of the other is expected.
                 */
                public static class PeriodsBean {
                    private String cc_class;
                    /**
                     * An int, so only whole numbers are held; a cast from a fractional value drops
                     * the fraction.
                     */
                    private int cloud_coverage;
                    private String dn;
                    private String hour;
                    private String icon;
                    private String it;
                    /**
                     * A long, so values past 2,147,483,647 are stored intact.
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

                    /**
                     * Returns the long unchanged; casting it to int would truncate values above
                     * 2,147,483,647.
                     */
                    public long getTsl() {
                        return tsl;
                    }

                    /**
                     * Stores the value as given; nothing checks its range or its order against
                     * neighbouring periods.
                     */
                    public void setTsl(long tsl) {
                        this.tsl = tsl;
                    }
                }
            }
        }
    }
}
