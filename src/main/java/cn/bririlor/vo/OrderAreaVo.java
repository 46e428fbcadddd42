/*
 * Carries one order as flat serializable state: its own num plus tranNum and mergeNum, pickup and
 * drop-off times and places, cargo, quantity, fees with matching flags, customer, profession
 * contact and status. Setters store arguments unchanged and getters return them, with no
 * validation, conversion or cross-field rule. OrderAreaMergeVo holds these in an array, and the
 * mergeNum here is a separate string that nothing in either class keeps equal to the merged
 * record's num. Unset fields stay null, 0 or 0.0, so a zero fee or count cannot be told apart from
 * one never filled.
 */
package cn.bririlor.vo;

import java.io.Serializable;

public class OrderAreaVo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String num;
	private String tranNum;
	/**
	 * Plain string copy of the merged record's number; setting it does not add this object to any
	 * OrderAreaMergeVo array.
	 */
	private String mergeNum;
	/**
	 * Times and their flags are independent strings; this class never reads a flag, so how a flag
	 * qualifies a time is up to whatever code reads both.
	 */
	private String fromTime;
	private String toTime;
	private String fromTimeFlag;
	private String toTimeFlag;
	private String createTime;
	private String updateTime;
	private String cityCode;
	private String cityName;
	/**
	 * Each place is kept as an area code, an area name and a free-text address; nothing checks
	 * that code and name belong together.
	 */
	private String addFromAreaCode;
	private String addFromAreaName;
	private String addFrom;
	/**
	 * Coordinates are strings, not numbers, so any distance math must parse them first, and an
	 * empty or malformed value only fails at that point.
	 */
	private String addFromLat;
	private String addFromLng;
	private String addToAreaCode;
	private String addToAreaName;
	private String addTo;
	private String addToLat;
	private String addToLng;
	/**
	 * Type, pack and profession values come in code and name pairs that are set separately and can
	 * drift apart.
	 */
	private String cargoTypeCode;
	private String cargoTypeName;
	private String professionNum;
	private String professionName;
	private String professionContacter;
	private String professionPhone;
	private String packTypeCode;
	private String packTypeName;
	/**
	 * An int, so counts above 2147483647 overflow; it defaults to 0 when never set.
	 */
	private int cargoCount;
	private String cargoName;
	/**
	 * Mass quantity and cubic-metre quantity are held apart; unit is a separate string and is not
	 * applied to either value here.
	 */
	private double quantity; //发货量
	private double quantityM3; //体积量
	private String unit;
	/**
	 * Each fee is a double paired with a String flag; the class never combines fees or reads
	 * flags, so no total exists on this object.
	 */
	private double freightFee;
	private String freightFeeFlag;
	private double vas;
	private String vasFlag;
	private double deliverFee; //配送
	private String deliverFeeFlag;
	/**
	 * Like the other fees, its flag is stored beside it and never consulted in this class.
	 */
	private double cod; //代收货款
	private String codFlag;
	private String customerName;
	private String customerPhone;
	/**
	 * Original order number and description are opaque strings carried through unchanged.
	 */
	private String originalOrderNum;
	private String originalOrderDesc;
	/**
	 * Numeric state and stateName are set independently, so a caller that changes one must also
	 * update the other.
	 */
	private int state;
	private String flagReceipt;
	/**
	 * Distance is a double with no unit conversion here; it defaults to 0.0.
	 */
	private double referKm;
	private String stateName;
	
	public String getAddFrom() {
		return addFrom;
	}
	public String getAddFromAreaCode() {
		return addFromAreaCode;
	}
	public String getAddFromAreaName() {
		return addFromAreaName;
	}
	public String getAddFromLat() {
		return addFromLat;
	}
	public String getAddFromLng() {
		return addFromLng;
	}
	public String getAddTo() {
		return addTo;
	}
	public String getAddToAreaCode() {
		return addToAreaCode;
	}
	public String getAddToAreaName() {
		return addToAreaName;
	}
	public String getAddToLat() {
		return addToLat;
	}
	public String getAddToLng() {
		return addToLng;
	}
	public int getCargoCount() {
		return cargoCount;
	}
	public String getCargoName() {
		return cargoName;
	}
	public String getCargoTypeCode() {
		return cargoTypeCode;
	}
	public String getCargoTypeName() {
		return cargoTypeName;
	}
	public String getCityCode() {
		return cityCode;
	}
	public String getCityName() {
		return cityName;
	}
	public double getCod() {
		return cod;
	}
	public String getCodFlag() {
		return codFlag;
	}
	public String getCreateTime() {
		return createTime;
	}
	public String getCustomerName() {
		return customerName;
	}
	public String getCustomerPhone() {
		return customerPhone;
	}
	public double getDeliverFee() {
		return deliverFee;
	}
	public String getDeliverFeeFlag() {
		return deliverFeeFlag;
	}
	public String getFlagReceipt() {
		return flagReceipt;
	}
	public double getFreightFee() {
		return freightFee;
	}
	public String getFreightFeeFlag() {
		return freightFeeFlag;
	}
	public String getFromTime() {
		return fromTime;
	}
	public String getFromTimeFlag() {
		return fromTimeFlag;
	}
	public String getMergeNum() {
		return mergeNum;
	}
	public String getNum() {
		return num;
	}
	public String getOriginalOrderDesc() {
		return originalOrderDesc;
	}
	public String getOriginalOrderNum() {
		return originalOrderNum;
	}
	public String getPackTypeCode() {
		return packTypeCode;
	}
	public String getPackTypeName() {
		return packTypeName;
	}
	public String getProfessionContacter() {
		return professionContacter;
	}
	public String getProfessionName() {
		return professionName;
	}
	public String getProfessionNum() {
		return professionNum;
	}
	public String getProfessionPhone() {
		return professionPhone;
	}
	public double getQuantity() {
		return quantity;
	}
	public double getQuantityM3() {
		return quantityM3;
	}
	public double getReferKm() {
		return referKm;
	}
	public int getState() {
		return state;
	}
	public String getStateName() {
		return stateName;
	}
	public String getToTime() {
		return toTime;
	}
	public String getToTimeFlag() {
		return toTimeFlag;
	}
	public String getTranNum() {
		return tranNum;
	}
	public String getUnit() {
		return unit;
	}
	public String getUpdateTime() {
		return updateTime;
	}
	public double getVas() {
		return vas;
	}
	public String getVasFlag() {
		return vasFlag;
	}
	public void setAddFrom(String addFrom) {
		this.addFrom = addFrom;
	}
	public void setAddFromAreaCode(String addFromAreaCode) {
		this.addFromAreaCode = addFromAreaCode;
	}
	public void setAddFromAreaName(String addFromAreaName) {
		this.addFromAreaName = addFromAreaName;
	}
	public void setAddFromLat(String addFromLat) {
		this.addFromLat = addFromLat;
	}
	public void setAddFromLng(String addFromLng) {
		this.addFromLng = addFromLng;
	}
	public void setAddTo(String addTo) {
		this.addTo = addTo;
	}
	public void setAddToAreaCode(String addToAreaCode) {
		this.addToAreaCode = addToAreaCode;
	}
	public void setAddToAreaName(String addToAreaName) {
		this.addToAreaName = addToAreaName;
	}
	public void setAddToLat(String addToLat) {
		this.addToLat = addToLat;
	}
	public void setAddToLng(String addToLng) {
		this.addToLng = addToLng;
	}
	public void setCargoCount(int cargoCount) {
		this.cargoCount = cargoCount;
	}
	public void setCargoName(String cargoName) {
		this.cargoName = cargoName;
	}
	public void setCargoTypeCode(String cargoTypeCode) {
		this.cargoTypeCode = cargoTypeCode;
	}
	public void setCargoTypeName(String cargoTypeName) {
		this.cargoTypeName = cargoTypeName;
	}
	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public void setCod(double cod) {
		this.cod = cod;
	}
	public void setCodFlag(String codFlag) {
		this.codFlag = codFlag;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}
	public void setCustomerPhone(String customerPhone) {
		this.customerPhone = customerPhone;
	}
	public void setDeliverFee(double deliverFee) {
		this.deliverFee = deliverFee;
	}
	public void setDeliverFeeFlag(String deliverFeeFlag) {
		this.deliverFeeFlag = deliverFeeFlag;
	}
	public void setFlagReceipt(String flagReceipt) {
		this.flagReceipt = flagReceipt;
	}
	public void setFreightFee(double freightFee) {
		this.freightFee = freightFee;
	}
	public void setFreightFeeFlag(String freightFeeFlag) {
		this.freightFeeFlag = freightFeeFlag;
	}
	public void setFromTime(String fromTime) {
		this.fromTime = fromTime;
	}
	public void setFromTimeFlag(String fromTimeFlag) {
		this.fromTimeFlag = fromTimeFlag;
	}
	public void setMergeNum(String mergeNum) {
		this.mergeNum = mergeNum;
	}
	public void setNum(String num) {
		this.num = num;
	}
	public void setOriginalOrderDesc(String originalOrderDesc) {
		this.originalOrderDesc = originalOrderDesc;
	}
	public void setOriginalOrderNum(String originalOrderNum) {
		this.originalOrderNum = originalOrderNum;
	}
	public void setPackTypeCode(String packTypeCode) {
		this.packTypeCode = packTypeCode;
	}
	public void setPackTypeName(String packTypeName) {
		this.packTypeName = packTypeName;
	}
	public void setProfessionContacter(String professionContacter) {
		this.professionContacter = professionContacter;
	}
	public void setProfessionName(String professionName) {
		this.professionName = professionName;
	}
	public void setProfessionNum(String professionNum) {
		this.professionNum = professionNum;
	}
	public void setProfessionPhone(String professionPhone) {
		this.professionPhone = professionPhone;
	}
	public void setQuantity(double quantity) {
		this.quantity = quantity;
	}
	public void setQuantityM3(double quantityM3) {
		this.quantityM3 = quantityM3;
	}
	public void setReferKm(double referKm) {
		this.referKm = referKm;
	}
	public void setState(int state) {
		this.state = state;
	}
	public void setStateName(String stateName) {
		this.stateName = stateName;
	}
	public void setToTime(String toTime) {
		this.toTime = toTime;
	}
	public void setToTimeFlag(String toTimeFlag) {
		this.toTimeFlag = toTimeFlag;
	}
	public void setTranNum(String tranNum) {
		this.tranNum = tranNum;
	}
	public void setUnit(String unit) {
		this.unit = unit;
	}
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
	public void setVas(double vas) {
		this.vas = vas;
	}
	public void setVasFlag(String vasFlag) {
		this.vasFlag = vasFlag;
	}
	
	
	
}
