/*
 * Fetches the open orders for the current tab in the background, using the transporter number
 * stored under "tran.num", and posts one Message to the handler. A what of 1 carries an OrderMilVo
 * array and 2 an OrderAreaMergeVo array. A what of 0 carries an error text.
 */
package cn.bririlor.freight.activity;

import android.os.Handler;
import android.os.Message;

import cn.bririlor.freight.R;
import cn.bririlor.freight.api.FreightApi;
import cn.bririlor.freight.api.ServiceException;
import cn.bririlor.vo.OrderAreaMergeVo;
import cn.bririlor.vo.OrderMilVo;

final class ReceivingLoadThread extends Thread {

	private ReceivingActivity activity;

	private Handler handler;

	ReceivingLoadThread(ReceivingActivity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	// 重载run函数
	@Override
	public final void run() {
		Message msg = new Message();
		if (activity.app.isNetworkAvailable()) {
			String num = activity.app.getString("tran.num");
			try {
				// The tab is read once per run, so tab 0 queries the mil orders and any other
				// value queries the area orders.
				if (activity.tabNum == 0) {
					// 执行订单获取，将信息放入Message
					OrderMilVo[] orders = FreightApi.queryMilOrders(num);
					// An empty result is not passed on as an empty array. It becomes a what of 0
					// with a nothing-found string, so what 1 and what 2 only ever carry non-empty
					// arrays.
					if (orders.length > 0) {
						msg.what = 1;
						msg.obj = orders;
					} else {
						msg.what = 0;
						msg.obj = activity
								.getString(R.string.RECEIVING_MESSAGE_MILS_NULL);
					}
				} else {
					// 执行订单获取，将信息放入Message
					OrderAreaMergeVo[] orders = FreightApi.queryAreaOrders(num);
					if (orders.length > 0) {
						msg.what = 2;
						msg.obj = orders;
					} else {
						msg.what = 0;
						msg.obj = activity
								.getString(R.string.RECEIVING_MESSAGE_AREA_MERGE_NULL);
					}
				}
			} catch (ServiceException e) {
				msg.what = 0;
				msg.obj = e.getMessage();
			}
		} else {
			msg.what = 0;
			msg.obj = activity.getString(R.string.ERROR_NET_FAIL);
		}
		handler.sendMessage(msg);
	}

}
