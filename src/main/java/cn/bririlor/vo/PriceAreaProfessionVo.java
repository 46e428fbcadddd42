/*
 * Holds one price entry for a city and an area pair tied to a professionNum: a starting weight and
 * volume, continuing steps and fees for each, plus a status. All values are stored and returned
 * unchanged; the class holds the figures but computes no price from them. Unset numbers read as 0
 * or 0.0, so an entry never filled looks like a zero-priced one.
 */
package cn.bririlor.vo;

import java.io.Serializable;

public class PriceAreaProfessionVo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String cityCode;
	private String cityName;
	/**
	 * From and to areas each come as a code and name set separately; nothing checks they match.
	 */
	private String fromAreaCode;
	private String fromAreaName;
	private String toAreaCode;
	private String toAreaName;
	private String professionNum;
	/**
	 * startKg and continuKg are ints, so weight steps here are whole numbers only.
	 */
	private int startKg;
	private int continuKg;
	/**
	 * Fees are doubles stored as given, with no check that they are non-negative.
	 */
	private double startKgFee;
	private double continuKgFee;
	/**
	 * An int while continuStere is a double, so the starting volume holds only whole values and
	 * any fraction given by a caller must already be dropped before setStartStere.
	 */
	private int startStere; //起始立方米
	private double continuStere;
	private double startStereFee;
	private double continuStereFee;
	
	/**
	 * Defaults to 0; stateName beside it is filled independently and can disagree with this code.
	 */
	private int state; //状态
	private String stateName; //状态名称
	public String getCityCode() {
		return cityCode;
	}
	public String getCityName() {
		return cityName;
	}
	public int getContinuKg() {
		return continuKg;
	}
	public double getContinuKgFee() {
		return continuKgFee;
	}
	public double getContinuStere() {
		return continuStere;
	}
	public double getContinuStereFee() {
		return continuStereFee;
	}
	public String getFromAreaCode() {
		return fromAreaCode;
	}
	public String getFromAreaName() {
		return fromAreaName;
	}
	public String getToAreaName() {
		return toAreaName;
	}
	public String getProfessionNum() {
		return professionNum;
	}
	public int getStartKg() {
		return startKg;
	}
	public double getStartKgFee() {
		return startKgFee;
	}
	public int getStartStere() {
		return startStere;
	}
	public double getStartStereFee() {
		return startStereFee;
	}
	public int getState() {
		return state;
	}
	public String getStateName() {
		return stateName;
	}
	public String getToAreaCode() {
		return toAreaCode;
	}
	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public void setContinuKg(int continuKg) {
		this.continuKg = continuKg;
	}
	public void setContinuKgFee(double continuKgFee) {
		this.continuKgFee = continuKgFee;
	}
	public void setContinuStere(double continuStere) {
		this.continuStere = continuStere;
	}
	public void setContinuStereFee(double continuStereFee) {
		this.continuStereFee = continuStereFee;
	}
	public void setFromAreaCode(String fromAreaCode) {
		this.fromAreaCode = fromAreaCode;
	}
	public void setFromAreaName(String fromAreaName) {
		this.fromAreaName = fromAreaName;
	}
	public void setToAreaName(String toAreaName) {
		this.toAreaName = toAreaName;
	}
	public void setProfessionNum(String professionNum) {
		this.professionNum = professionNum;
	}
	public void setStartKg(int startKg) {
		this.startKg = startKg;
	}
	public void setStartKgFee(double startKgFee) {
		this.startKgFee = startKgFee;
	}
	public void setStartStere(int startStere) {
		this.startStere = startStere;
	}
	public void setStartStereFee(double startStereFee) {
		this.startStereFee = startStereFee;
	}
	public void setState(int state) {
		this.state = state;
	}
	public void setStateName(String stateName) {
		this.stateName = stateName;
	}
	public void setToAreaCode(String toAreaCode) {
		this.toAreaCode = toAreaCode;
	}
	
	
}
