/*
 * Runs the mileage loading confirmation on its own thread. It checks the network through the
 * activity's app, then calls FreightApi.confirmMilLoading, and both kinds of failure become what
 * 0.
 */
package cn.bririlor.freight.activity;

import android.os.Handler;
import android.os.Message;

import cn.bririlor.freight.R;
import cn.bririlor.freight.api.FreightApi;
import cn.bririlor.freight.api.ServiceException;

/**
 * Confirms loading of the current order for the transporter number saved under "tran.num". Posts
 * what 1 on success, or what 0 with a message.
 */
final class OrderMilLoadedThread extends Thread {

	private OrderMilActivity activity;

	private Handler handler;

	OrderMilLoadedThread(OrderMilActivity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	// 重载run函数
	@Override
	public final void run() {
		Message msg = new Message();
		try {
			if (activity.app.isNetworkAvailable()) {
				String num = activity.app.getString("tran.num");
				// When offline no request is made, so the catch only ever sees a ServiceException
				// from this call.
				FreightApi.confirmMilLoading(num, activity.orderMilVo.getNum());
				msg.what = 1;
				msg.obj = null;
			} else {
				msg.what = 0;
				msg.obj = activity.getString(R.string.ERROR_NET_FAIL);
			}
		} catch (ServiceException e) {
			msg.what = 0;
			msg.obj = e.getMessage();
		}
		handler.sendMessage(msg);
	}

}
