/*
 * Back button of the order detail screen: it asks HttpUtils' shared instance to finish activities
 * of class OrderMilActivity.
 */
package cn.bririlor.freight.activity;

import android.view.View;

import cn.bririlor.freight.api.HttpUtils;

/**
 * 货运站派发订单详细界面返回键点击事件监听
 */
final class OrderMilBackClickListener implements View.OnClickListener {
	
	OrderMilBackClickListener(OrderMilActivity activity) {
	}

	@Override
	public final void onClick(View v) {
		HttpUtils.getInstance().finishActivitiesOfClass(
				OrderMilActivity.class);
	}
}
