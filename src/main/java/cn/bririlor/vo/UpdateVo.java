/*
 * Serializable, getter-only version record; downloadUrl and updateLog are strings kept exactly as
 * parsed.
 */
package cn.bririlor.vo;

import java.io.Serializable;

/**
 * 版本信息
 */
public class UpdateVo implements Serializable {

	private static final long serialVersionUID = 1L;

	private int versionCode; //版本号
	private String versionName; //版本名称
	private String downloadUrl; //安装包下载地址
	private String updateLog; //更新说明

	public int getVersionCode() {
		return versionCode;
	}
	public String getVersionName() {
		return versionName;
	}
	public String getDownloadUrl() {
		return downloadUrl;
	}
	public String getUpdateLog() {
		return updateLog;
	}
}
