/*
 * Holds one person's profile and order totals as plain serializable fields: phone, name, city,
 * registration and activity times, status and four order figures. Setters store values unchanged
 * and getters return them; no count or fee is computed here.
 */
package cn.bririlor.vo;

import java.io.Serializable;

public class PersonVo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * No format check; the phone is stored exactly as given, null included.
	 */
	private String phone; //电话
	/**
	 * Both times are strings, so comparing them relies on the text format callers use.
	 */
	private String regTime; //注册时间
	private String lastActiveTime; //最后活跃时间
	private String name; //姓名
	private String cityCode; //城市代码
	private String cityName; //城市名称
	private String regPlatform; //注册平台
	/**
	 * Starts at 0; stateName is set separately and is not derived from it.
	 */
	private int state; //状态
	private String stateName; //状态名称
	/**
	 * The total, finished and cancelled counts are independent ints; nothing requires finished
	 * plus cancelled to stay within total.
	 */
	private int orderTotalCount; //签约运单总数
	private int orderFinishCount; //完成运单数
	/**
	 * A double, so summed amounts can carry tiny rounding differences.
	 */
	private double orderFinishFee; //完成金额
	private int orderCancelCount; //取消运单数
	
	public String getCityCode() {
		return cityCode;
	}
	public String getCityName() {
		return cityName;
	}
	public String getLastActiveTime() {
		return lastActiveTime;
	}
	public String getName() {
		return name;
	}
	public int getOrderCancelCount() {
		return orderCancelCount;
	}
	public int getOrderFinishCount() {
		return orderFinishCount;
	}
	public double getOrderFinishFee() {
		return orderFinishFee;
	}
	public int getOrderTotalCount() {
		return orderTotalCount;
	}
	public String getPhone() {
		return phone;
	}
	public String getRegPlatform() {
		return regPlatform;
	}
	public String getRegTime() {
		return regTime;
	}
	public int getState() {
		return state;
	}
	public String getStateName() {
		return stateName;
	}
	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public void setLastActiveTime(String lastActiveTime) {
		this.lastActiveTime = lastActiveTime;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setOrderCancelCount(int orderCancelCount) {
		this.orderCancelCount = orderCancelCount;
	}
	public void setOrderFinishCount(int orderFinishCount) {
		this.orderFinishCount = orderFinishCount;
	}
	public void setOrderFinishFee(double orderFinishFee) {
		this.orderFinishFee = orderFinishFee;
	}
	public void setOrderTotalCount(int orderTotalCount) {
		this.orderTotalCount = orderTotalCount;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setRegPlatform(String regPlatform) {
		this.regPlatform = regPlatform;
	}
	public void setRegTime(String regTime) {
		this.regTime = regTime;
	}
	public void setState(int state) {
		this.state = state;
	}
	public void setStateName(String stateName) {
		this.stateName = stateName;
	}
	
	
	
}
