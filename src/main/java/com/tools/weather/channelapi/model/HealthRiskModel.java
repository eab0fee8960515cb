/*
 * Holds one date's health-risk indices for wind chill, arthritis and migraine, all kept as strings
 * exactly as set, with no parsing of the date or the index values.
 */
package com.tools.weather.channelapi.model;

public class HealthRiskModel {


	private String data_time;//日期
	private String wind_chill;//风寒病指数
	private String arthritis;//关节病指数
	private String migraine;//偏头痛指数

	public String getArthritis() {
		return arthritis;
	}
	public String getData_time() {
		return data_time;
	}
	public String getMigraine() {
		return migraine;
	}
	public String getWind_chill() {
		return wind_chill;
	}
	public void setArthritis(String arthritis) {
		this.arthritis = arthritis;
	}
	public void setData_time(String data_time) {
		this.data_time = data_time;
	}
	public void setMigraine(String migraine) {
		this.migraine = migraine;
	}
	public void setWind_chill(String wind_chill) {
		this.wind_chill = wind_chill;
	}
}
