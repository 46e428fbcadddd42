/*
 * Serializable type with only a serialVersionUID, so it carries no data.
 */
package cn.bririlor.vo;

import java.io.Serializable;

/**
 * 司机位置信息: what the server answers to an uploaded position. The app reads none of it.
 */
public class TransporterLocationVo implements Serializable {

	private static final long serialVersionUID = 1L;
}
