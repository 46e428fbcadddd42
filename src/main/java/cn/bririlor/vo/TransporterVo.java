/*
 * Read-only Serializable driver profile. Every field is private with only a getter, so values
 * arrive by reflection, as when Gson parses the api package's ResponseMsg<TransporterVo> replies
 * into it.
 */
package cn.bririlor.vo;

import java.io.Serializable;

/**
 * 司机信息
 */
public class TransporterVo implements Serializable {

	/**
	 * Fixed at 1L, so serialized copies stay readable while the field set stays compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String num; //司机编号
	private String cityCode; //城市代码
	private String cityName; //城市名称
	private String vehNum; //车牌号
	private String driverName; //司机姓名
	private String driverPhone; //司机电话
	private String driverAddress; //司机地址
	private String typeCode; //车型代码
	private String typeName; //车型名称
	private String levelCode; //等级代码
	private String levelName; //等级名称
	private String drvCardImg; //驾驶证图片
	private String vehImg; //车辆图片

	public String getNum() {
		return num;
	}
	public String getCityCode() {
		return cityCode;
	}
	public String getCityName() {
		return cityName;
	}
	public String getVehNum() {
		return vehNum;
	}
	public String getDriverName() {
		return driverName;
	}
	public String getDriverPhone() {
		return driverPhone;
	}
	public String getDriverAddress() {
		return driverAddress;
	}
	public String getTypeCode() {
		return typeCode;
	}
	public String getTypeName() {
		return typeName;
	}
	public String getLevelCode() {
		return levelCode;
	}
	public String getLevelName() {
		return levelName;
	}
	public String getDrvCardImg() {
		return drvCardImg;
	}
	public String getVehImg() {
		return vehImg;
	}
}
