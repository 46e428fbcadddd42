/*
 * Serializable holder of the push payload's order type, readable only through its getter.
 */
package cn.bririlor.vo;

import java.io.Serializable;

/**
 * 推送通知的自定义内容
 */
public class PushCntAndroidVo implements Serializable {

	private static final long serialVersionUID = 1L;

	private int orderType; //订单类型，即接单页面的TAB编号

	public int getOrderType() {
		return orderType;
	}
}
