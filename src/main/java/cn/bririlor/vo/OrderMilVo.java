/*
 * Describes one order as flat serializable state: its num and tranNum, driver and vehicle,
 * customer, city, pickup and drop-off points, times, status, platforms, two fee figures, distance
 * and transport type. Every setter stores its argument as given and every getter returns it, so
 * the object neither validates nor derives anything. Callers fill it piece by piece; fields never
 * set stay null, 0 or 0.0.
 */
package cn.bririlor.vo;

import java.io.Serializable;

public class OrderMilVo implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private String num; //毫单编号
	/**
	 * Stored independently of num; no code here checks that either is unique or non-null.
	 */
	private String tranNum; //运单编号
	private String vehNum; //车牌号
	private String drvName; //司机姓名
	private String drvPhone; //司机电话
	private String customerName;  //客户名称
	private String customerPhone;  //客户电话
	private String cityCode; //城市代码
	private String cityName;  //城市名称
	private String remark; //备注
	/**
	 * Both times are plain strings with no parsing, so their order and format depend entirely on
	 * the caller.
	 */
	private String createTime; //创建时间 运单中生成时间
	private String updateTime; //更新时间  毫单生成时间
	/**
	 * Latitude and longitude are strings; they must be parsed before any numeric use, and nothing
	 * rejects an empty or non-numeric value.
	 */
	private String addFromLat; //装货点纬度
	private String addFromLng; //装货点经度
	private String addFrom; //装货地点
	private String addToLat;  //卸货点纬度
	private String addToLng;  //卸货点经度
	private String addTo;  //卸货地点
	/**
	 * Defaults to 0; stateName is a separate field that this class never derives from the code.
	 */
	private int state; //毫单状态
	private String stateName; //毫单状态名称
	/**
	 * platform and scope are distinct strings; nothing relates one to the other.
	 */
	private String platform; //运单生成平台
	/**
	 * referFee and realFee are two unrelated doubles; the class never computes one from the other,
	 * so a difference between them is whatever callers store.
	 */
	private double referFee; //参考运费，运单金额
	private double realFee; //物流实得， 毫单时取毫单金额
	/**
	 * A double with no unit conversion; it is 0.0 until set.
	 */
	private double referKm;  //行驶距离
	private String scope; //毫单平台
	/**
	 * Free-form string like the other times, with no check against createTime or updateTime.
	 */
	private String useVehTime; //开始用车时间
	/**
	 * Transport code and name are set separately and can disagree.
	 */
	private String tranTypeCode; //交通工具代码
	private String tranTypeName; //交通工具名称
	
	public String getAddFrom() {
		return addFrom;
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
	public String getAddToLat() {
		return addToLat;
	}
	public String getAddToLng() {
		return addToLng;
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
	public String getCustomerName() {
		return customerName;
	}
	public String getCustomerPhone() {
		return customerPhone;
	}
	public String getDrvName() {
		return drvName;
	}
	public String getDrvPhone() {
		return drvPhone;
	}
	public String getNum() {
		return num;
	}
	public String getPlatform() {
		return platform;
	}
	public double getRealFee() {
		return realFee;
	}
	public double getReferFee() {
		return referFee;
	}
	public double getReferKm() {
		return referKm;
	}
	public String getRemark() {
		return remark;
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
	public String getUseVehTime() {
		return useVehTime;
	}
	public String getVehNum() {
		return vehNum;
	}
	public void setAddFrom(String addFrom) {
		this.addFrom = addFrom;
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
	public void setAddToLat(String addToLat) {
		this.addToLat = addToLat;
	}
	public void setAddToLng(String addToLng) {
		this.addToLng = addToLng;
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
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}
	public void setCustomerPhone(String customerPhone) {
		this.customerPhone = customerPhone;
	}
	public void setDrvName(String drvName) {
		this.drvName = drvName;
	}
	public void setDrvPhone(String drvPhone) {
		this.drvPhone = drvPhone;
	}
	public void setNum(String num) {
		this.num = num;
	}
	public void setPlatform(String platform) {
		this.platform = platform;
	}
	public void setRealFee(double realFee) {
		this.realFee = realFee;
	}
	public void setReferFee(double referFee) {
		this.referFee = referFee;
	}
	public void setReferKm(double referKm) {
		this.referKm = referKm;
	}
	public void setRemark(String remark) {
		this.remark = remark;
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
	public void setUseVehTime(String useVehTime) {
		this.useVehTime = useVehTime;
	}
	public void setVehNum(String vehNum) {
		this.vehNum = vehNum;
	}
	
	
}
