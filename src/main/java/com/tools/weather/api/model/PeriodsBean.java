/*
 * Holds the values of one forecast period as they were received. Most values are strings, with a
 * few int fields and one long. Every field has a plain getter and setter with no checks, and
 * getDelaycode is the only getter that computes anything. The object can be passed between Android
 * components as a Parcelable. writeToParcel writes every field in one fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package com.tools.weather.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PeriodsBean implements Parcelable {

	private String n;

	private String period;

	private String icon;

	private String dewpt_c;

	private String pressure_mb;

	private String dewpt_unit;
	
	/**
	 * Primitive int, like the other int fields here: it cannot be null, so an unset value reads as
	 * 0 and is parceled as 0.
	 */
	private int dewpt;

	private String stperiodforcurrent_alt;

	/**
	 * Read only through getDelaycode, which calls equals on it, so it must be non-null before that
	 * getter runs.
	 */
	private String delaycode;

	private String delayCondition;


	private int imperial_temperature;

	private String imperial_temperature_unit;

	private String metric_temperature_unit;

	private int imperial_feelsLike;

	private String imperial_feelsLike_unit;

	private String metric_feelsLike_unit;

	private String imperial_rain;

	private String imperial_snow;
	/**
	 * The only long field; its parcel slot is written with writeLong and must be read with
	 * readLong at the same position.
	 */
	private long tsl;

	private int tc;

	private int fc;

	private String h;

	private String pp;

	private String wd;

	private String wk;

	private String wgk;

	private String r;

	private String s;

	private String rr;

	private String sr;

	private String tu;

	private String fu;

	private String tmu;

	private String tmau;

	private int t;

	private int f;

	private int w;

	private String wu;

	private int wg;

	private String wgu;

	private String ru;

	private String su;

	private String tstl;

	private String stpfc;

	private String it;

	private String ii;

	private String ic;

	private String wx;

	private String wxc;

	private String b;


	public String getB() {
		return b;
	}

	public String getDelayCondition() {
		return delayCondition;
	}

	/**
	 * Returns true only when the stored code is exactly "no", compared case-sensitively with
	 * String.equals. "No", "" and any other text give false. Calling it while delaycode is null
	 * throws NullPointerException. A bean built by the no-arg constructor has null here until
	 * setDelaycode runs. A parceled copy keeps null as null, so the same precondition holds for
	 * copies.
	 */
	public boolean getDelaycode() {
		return delaycode.equals("no");
	}

	public int getDewpt() {
		return dewpt;
	}

	public String getDewpt_c() {
		return dewpt_c;
	}

	public String getDewpt_unit() {
		return dewpt_unit;
	}

	public int getF() {
		return f;
	}

	public int getFc() {
		return fc;
	}

	public String getFu() {
		return fu;
	}

	public String getH() {
		return h;
	}

	public String getIc() {
		return ic;
	}

	public String getIcon() {
		return icon;
	}

	public String getIi() {
		return ii;
	}

	public int getImperial_feelsLike() {
		return imperial_feelsLike;
	}

	public String getImperial_feelsLike_unit() {
		return imperial_feelsLike_unit;
	}

	public String getImperial_rain() {
		return imperial_rain;
	}

	public String getImperial_snow() {
		return imperial_snow;
	}

	public int getImperial_temperature() {
		return imperial_temperature;
	}

	public String getImperial_temperature_unit() {
		return imperial_temperature_unit;
	}

	public String getIt() {
		return it;
	}

	public String getMetric_feelsLike_unit() {
		return metric_feelsLike_unit;
	}

	public String getMetric_temperature_unit() {
		return metric_temperature_unit;
	}

	public String getN() {
		return n;
	}

	public String getPeriod() {
		return period;
	}

	public String getPp() {
		return pp;
	}

	public String getPressure_mb() {
		return pressure_mb;
	}

	public String getR() {
		return r;
	}

	public String getRr() {
		return rr;
	}

	public String getRu() {
		return ru;
	}

	public String getS() {
		return s;
	}

	public String getSr() {
		return sr;
	}

	public String getStperiodforcurrent_alt() {
		return stperiodforcurrent_alt;
	}

	public String getStpfc() {
		return stpfc;
	}

	public String getSu() {
		return su;
	}

	public int getT() {
		return t;
	}

	public int getTc() {
		return tc;
	}

	public String getTmau() {
		return tmau;
	}

	public String getTmu() {
		return tmu;
	}

	public long getTsl() {
		return tsl;
	}

	public String getTstl() {
		return tstl;
	}

	public String getTu() {
		return tu;
	}

	public int getW() {
		return w;
	}

	public String getWd() {
		return wd;
	}

	public int getWg() {
		return wg;
	}

	public String getWgk() {
		return wgk;
	}

	public String getWgu() {
		return wgu;
	}

	public String getWk() {
		return wk;
	}

	public String getWu() {
		return wu;
	}

	public String getWx() {
		return wx;
	}

	public String getWxc() {
		return wxc;
	}

	public void setB(String b) {
		this.b = b;
	}

	public void setDelayCondition(String delayCondition) {
		this.delayCondition = delayCondition;
	}

	public void setDelaycode(String delaycode) {
		this.delaycode = delaycode;
	}

	public void setDewpt(int dewpt) {
		this.dewpt = dewpt;
	}

	public void setDewpt_c(String dewpt_c) {
		this.dewpt_c = dewpt_c;
	}

	public void setDewpt_unit(String dewpt_unit) {
		this.dewpt_unit = dewpt_unit;
	}

	public void setF(int f) {
		this.f = f;
	}

	public void setFc(int fc) {
		this.fc = fc;
	}

	public void setFu(String fu) {
		this.fu = fu;
	}

	public void setH(String h) {
		this.h = h;
	}

	public void setIc(String ic) {
		this.ic = ic;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setIi(String ii) {
		this.ii = ii;
	}

	public void setImperial_feelsLike(int imperial_feelsLike) {
		this.imperial_feelsLike = imperial_feelsLike;
	}

	public void setImperial_feelsLike_unit(String imperial_feelsLike_unit) {
		this.imperial_feelsLike_unit = imperial_feelsLike_unit;
	}

	public void setImperial_rain(String imperial_rain) {
		this.imperial_rain = imperial_rain;
	}

	public void setImperial_snow(String imperial_snow) {
		this.imperial_snow = imperial_snow;
	}

	public void setImperial_temperature(int imperial_temperature) {
		this.imperial_temperature = imperial_temperature;
	}

	public void setImperial_temperature_unit(String imperial_temperature_unit) {
		this.imperial_temperature_unit = imperial_temperature_unit;
	}

	public void setIt(String it) {
		this.it = it;
	}

	public void setMetric_feelsLike_unit(String metric_feelsLike_unit) {
		this.metric_feelsLike_unit = metric_feelsLike_unit;
	}

	public void setMetric_temperature_unit(String metric_temperature_unit) {
		this.metric_temperature_unit = metric_temperature_unit;
	}

	public void setN(String n) {
		this.n = n;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	public void setPp(String pp) {
		this.pp = pp;
	}

	public void setPressure_mb(String pressure_mb) {
		this.pressure_mb = pressure_mb;
	}

	public void setR(String r) {
		this.r = r;
	}

	public void setRr(String rr) {
		this.rr = rr;
	}

	public void setRu(String ru) {
		this.ru = ru;
	}

	public void setS(String s) {
		this.s = s;
	}

	public void setSr(String sr) {
		this.sr = sr;
	}

	public void setStperiodforcurrent_alt(String stperiodforcurrent_alt) {
		this.stperiodforcurrent_alt = stperiodforcurrent_alt;
	}

	public void setStpfc(String stpfc) {
		this.stpfc = stpfc;
	}

	public void setSu(String su) {
		this.su = su;
	}

	public void setT(int t) {
		this.t = t;
	}

	public void setTc(int tc) {
		this.tc = tc;
	}

	public void setTmau(String tmau) {
		this.tmau = tmau;
	}

	public void setTmu(String tmu) {
		this.tmu = tmu;
	}

	public void setTsl(long tsl) {
		this.tsl = tsl;
	}

	public void setTstl(String tstl) {
		this.tstl = tstl;
	}

	public void setTu(String tu) {
		this.tu = tu;
	}

	public void setW(int w) {
		this.w = w;
	}

	public void setWd(String wd) {
		this.wd = wd;
	}

	public void setWg(int wg) {
		this.wg = wg;
	}

	public void setWgk(String wgk) {
		this.wgk = wgk;
	}

	public void setWgu(String wgu) {
		this.wgu = wgu;
	}

	public void setWk(String wk) {
		this.wk = wk;
	}

	public void setWu(String wu) {
		this.wu = wu;
	}

	public void setWx(String wx) {
		this.wx = wx;
	}

	public void setWxc(String wxc) {
		this.wxc = wxc;
	}

	/**
	 * Leaves every String field null and every number 0. Callers fill it through the setters, and
	 * the parcel code copies any remaining nulls unchanged.
	 */
	public PeriodsBean() {
	}

	/**
	 * Returns 0 because no field holds a file descriptor; every field is a string or a number.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes all fields in one fixed sequence with no tags or count, so the reader can match
	 * values only by position. Any field added, removed or moved here must change at the same spot
	 * in the Parcel constructor. Otherwise every later value lands in the wrong field. Null
	 * strings go out as a null marker and come back as null.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.n);
		dest.writeString(this.period);
		dest.writeString(this.icon);
		dest.writeString(this.dewpt_c);
		dest.writeString(this.pressure_mb);
		dest.writeString(this.dewpt_unit);
		dest.writeInt(this.dewpt);
		dest.writeString(this.stperiodforcurrent_alt);
		dest.writeString(this.delaycode);
		dest.writeString(this.delayCondition);
		// The int and String writes alternate here. The constructor must use readInt and
		// readString at exactly these positions, not just in the same overall field order.
		dest.writeInt(this.imperial_temperature);
		dest.writeString(this.imperial_temperature_unit);
		dest.writeString(this.metric_temperature_unit);
		dest.writeInt(this.imperial_feelsLike);
		dest.writeString(this.imperial_feelsLike_unit);
		dest.writeString(this.metric_feelsLike_unit);
		dest.writeString(this.imperial_rain);
		dest.writeString(this.imperial_snow);
		dest.writeLong(this.tsl);
		dest.writeInt(this.tc);
		dest.writeInt(this.fc);
		dest.writeString(this.h);
		dest.writeString(this.pp);
		dest.writeString(this.wd);
		dest.writeString(this.wk);
		dest.writeString(this.wgk);
		dest.writeString(this.r);
		dest.writeString(this.s);
		dest.writeString(this.rr);
		dest.writeString(this.sr);
		dest.writeString(this.tu);
		dest.writeString(this.fu);
		dest.writeString(this.tmu);
		dest.writeString(this.tmau);
		dest.writeInt(this.t);
		dest.writeInt(this.f);
		dest.writeInt(this.w);
		dest.writeString(this.wu);
		dest.writeInt(this.wg);
		dest.writeString(this.wgu);
		dest.writeString(this.ru);
		dest.writeString(this.su);
		dest.writeString(this.tstl);
		dest.writeString(this.stpfc);
		dest.writeString(this.it);
		dest.writeString(this.ii);
		dest.writeString(this.ic);
		dest.writeString(this.wx);
		dest.writeString(this.wxc);
		dest.writeString(this.b);
	}

	/**
	 * Mirror of writeToParcel: it reads the same fields in exactly the same order. It is
	 * protected, so code outside the package and subclasses gets a rebuilt instance only through
	 * CREATOR.
	 */
	protected PeriodsBean(Parcel in) {
		this.n = in.readString();
		this.period = in.readString();
		this.icon = in.readString();
		this.dewpt_c = in.readString();
		this.pressure_mb = in.readString();
		this.dewpt_unit = in.readString();
		this.dewpt = in.readInt();
		this.stperiodforcurrent_alt = in.readString();
		// May be null after reading if it was null when written, so getDelaycode on the copy keeps
		// the same non-null precondition.
		this.delaycode = in.readString();
		this.delayCondition = in.readString();
		this.imperial_temperature = in.readInt();
		this.imperial_temperature_unit = in.readString();
		this.metric_temperature_unit = in.readString();
		this.imperial_feelsLike = in.readInt();
		this.imperial_feelsLike_unit = in.readString();
		this.metric_feelsLike_unit = in.readString();
		this.imperial_rain = in.readString();
		this.imperial_snow = in.readString();
		// Must stay readLong to match the writeLong at the same position. Reading it as an int
		// would shift every later field.
		this.tsl = in.readLong();
		this.tc = in.readInt();
		this.fc = in.readInt();
		this.h = in.readString();
		this.pp = in.readString();
		this.wd = in.readString();
		this.wk = in.readString();
		this.wgk = in.readString();
		this.r = in.readString();
		this.s = in.readString();
		this.rr = in.readString();
		this.sr = in.readString();
		this.tu = in.readString();
		this.fu = in.readString();
		this.tmu = in.readString();
		this.tmau = in.readString();
		this.t = in.readInt();
		this.f = in.readInt();
		this.w = in.readInt();
		this.wu = in.readString();
		this.wg = in.readInt();
		this.wgu = in.readString();
		this.ru = in.readString();
		this.su = in.readString();
		this.tstl = in.readString();
		this.stpfc = in.readString();
		this.it = in.readString();
		this.ii = in.readString();
		this.ic = in.readString();
		this.wx = in.readString();
		this.wxc = in.readString();
		this.b = in.readString();
	}

	/**
	 * Android finds this public static field by the exact name CREATOR when rebuilding a
	 * PeriodsBean from a parcel, so it must keep that name. createFromParcel hands the parcel to
	 * the protected constructor, and newArray only allocates an array of nulls of the requested
	 * size.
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
