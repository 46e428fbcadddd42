/*
 * Holds one merged record as plain serializable state: driver and vehicle, city, from and to
 * areas, route, fee, times, status, and two arrays of OrderAreaVo and OrderAreaSeqVo entries. Each
 * setter stores its argument unchanged and each getter returns the stored field, so nothing is
 * validated, derived or kept in step here. Callers fill the object field by field and read it
 * back; fields never set keep Java defaults (null, 0 or 0.0).
 */
package cn.bririlor.vo;

import java.io.Serializable;

public class OrderAreaMergeVo implements Serializable {
	/**
	 * Declared explicitly so Java serialization does not compute an id from the class shape;
	 * adding a field still lets older streams load, with the new field left at its default.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * No code here ties this value to the tranNum held by any entry in orderAreaVos.
	 */
	private String tranNum;
	private String vehNum; //车牌号
	private String drvName; //司机姓名
	private String drvPhone; //司机电话
	/**
	 * Entries in both arrays carry their own mergeNum string; nothing in this class checks that it
	 * equals this num.
	 */
	private String num;//合单编号
	private String cityName; //城市名称
	private String cityCode; //城市代码
	private String fromAreaCode; //发货地区
	private String fromAreaName; //发货地区名称
	private String toAreaCode; //收货地区
	private String toAreaName; //收货地区名称
	private String areaVia; //运输路径
	/**
	 * Stored as a binary double, so an amount such as 0.1 is not exact and sums of many fees can
	 * differ by tiny fractions.
	 */
	private double realFee; //物流实得， 毫单时取毫单金额
	/**
	 * Both times are free-form strings with no parsing or format check, so sorting or comparing
	 * them depends on the text callers store.
	 */
	private String createTime; //创建时间 毫单表生成时间
	private String updateTime; //毫单时间  毫单生成时间
	private String tranTypeCode; //交通工具代码
	private String tranTypeName; //交通工具名称
	private String scope; //毫单平台
	/**
	 * Starts at 0 until setState is called; stateName is set on its own and can disagree with this
	 * code if a caller updates only one.
	 */
	private int state; //状态
	private String stateName; //毫单状态名称
	/**
	 * Both arrays start as null rather than empty, so readers must check before iterating.
	 */
	private OrderAreaVo[] orderAreaVos;
	private OrderAreaSeqVo[] orderAreaSeqVos;
	
	public String getAreaVia() {
		return areaVia;
	}
	public String getCityCode() {
		return cityCode;
	}
	public String getCityName() {
		return cityName;
	}
	public String getCreateTime() {
		return createTime;
	}
	public String getDrvName() {
		return drvName;
	}
	public String getDrvPhone() {
		return drvPhone;
	}
	public String getFromAreaCode() {
		return fromAreaCode;
	}
	public String getFromAreaName() {
		return fromAreaName;
	}
	public String getNum() {
		return num;
	}
	public OrderAreaSeqVo[] getOrderAreaSeqVos() {
		return orderAreaSeqVos;
	}
	public OrderAreaVo[] getOrderAreaVos() {
		return orderAreaVos;
	}
	public double getRealFee() {
		return realFee;
	}
	public String getScope() {
		return scope;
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
	public String getToAreaName() {
		return toAreaName;
	}
	public String getTranNum() {
		return tranNum;
	}
	public String getTranTypeCode() {
		return tranTypeCode;
	}
	public String getTranTypeName() {
		return tranTypeName;
	}
	public String getUpdateTime() {
		return updateTime;
	}
	public String getVehNum() {
		return vehNum;
	}
	public void setAreaVia(String areaVia) {
		this.areaVia = areaVia;
	}
	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setDrvName(String drvName) {
		this.drvName = drvName;
	}
	public void setDrvPhone(String drvPhone) {
		this.drvPhone = drvPhone;
	}
	public void setFromAreaCode(String fromAreaCode) {
		this.fromAreaCode = fromAreaCode;
	}
	public void setFromAreaName(String fromAreaName) {
		this.fromAreaName = fromAreaName;
	}
	public void setNum(String num) {
		this.num = num;
	}
	/**
	 * Keeps the caller's array itself, not a copy, so later writes to that array show through
	 * getOrderAreaSeqVos; passing null clears it.
	 */
	public void setOrderAreaSeqVos(OrderAreaSeqVo[] orderAreaSeqVos) {
		this.orderAreaSeqVos = orderAreaSeqVos;
	}
	/**
	 * Same reference rule as setOrderAreaSeqVos: the stored array is the caller's own object.
	 */
	public void setOrderAreaVos(OrderAreaVo[] orderAreaVos) {
		this.orderAreaVos = orderAreaVos;
	}
	public void setRealFee(double realFee) {
		this.realFee = realFee;
	}
	public void setScope(String scope) {
		this.scope = scope;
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
	public void setToAreaName(String toAreaName) {
		this.toAreaName = toAreaName;
	}
	public void setTranNum(String tranNum) {
		this.tranNum = tranNum;
	}
	public void setTranTypeCode(String tranTypeCode) {
		this.tranTypeCode = tranTypeCode;
	}
	public void setTranTypeName(String tranTypeName) {
		this.tranTypeName = tranTypeName;
	}
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
	public void setVehNum(String vehNum) {
		this.vehNum = vehNum;
	}

}
