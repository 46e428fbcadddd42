/*
 * Submits the driver's acceptance of the activity's orderMilVo, using the transporter number
 * stored under "tran.num". It reports to the handler with what 1 and a null obj on success, or
 * with what 0 and error text.
 */
package cn.bririlor.freight.activity;

import android.os.Handler;
import android.os.Message;

import cn.bririlor.freight.R;
import cn.bririlor.freight.api.FreightApi;
import cn.bririlor.freight.api.ServiceException;

/**
 * 配送员决定接单线程：向服务器提交接单操作请求，同时更新界面UI
 *
 */
final class ReceivingMilSubmitThread extends Thread {
	private ReceivingMilActivity activity;
	private Handler handler;

	ReceivingMilSubmitThread(ReceivingMilActivity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public final void run() {
		Message message = new Message();
		// Without a network, no request is made and the error string is sent instead.
		if (activity.app.isNetworkAvailable()) {
			try {
				// Success means this call returned without a ServiceException.
				FreightApi.receiveMilOrder(activity.app.getString("tran.num"), activity.orderMilVo.getNum());

				message.what = 1;
				// obj stays null on success; the result of receiveMilOrder is not kept.
				message.obj = null;
			} catch (ServiceException e) {
				message.what = 0;
				message.obj = e.getMessage();
			}
		} else {
			message.what = 0;
			message.obj = activity.getString(R.string.ERROR_NET_FAIL);
		}

		// Exactly one message is sent per run, success or failure.
		handler.sendMessage(message);
	}
}
