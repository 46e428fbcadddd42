/*
 * Reads the transporter number from the app's "tran.num" setting and the fee from realFeeEdit. It
 * then calls confirmMilDelivery for the activity's orderMilVo and reports to the handler with a
 * single Message.
 */
package cn.bririlor.freight.activity;

import android.os.Handler;
import android.os.Message;

import cn.bririlor.freight.R;
import cn.bririlor.freight.api.FreightApi;
import cn.bririlor.freight.api.ServiceException;

/**
 * Confirms delivery with the real fee typed into realFeeEdit, then posts what 1 or what 0 to the
 * handler.
 */
final class OrderMilDeliveredThread extends Thread {

	private OrderMilActivity activity;

	private Handler handler;

	OrderMilDeliveredThread(OrderMilActivity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	// 重载run函数
	@Override
	public final void run() {
		Message msg = new Message();
		try {
			if (activity.app.isNetworkAvailable()) {
				// 获取参数
				String num = activity.app.getString("tran.num");
				// Double.valueOf throws NumberFormatException for non-numeric text, so the field
				// must hold a number before this thread starts.
				double realFee = Double.valueOf(activity.realFeeEdit.getText()
						.toString());
				// Example: field text "12.5" is sent as realFee 12.5, together with the orderMilVo
				// number.
				FreightApi.confirmMilDelivery(num, activity.orderMilVo.getNum(),
						realFee);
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
		// One message per run reaches the handler, and that handler sets the view state whatever
		// what holds.
		handler.sendMessage(msg);
	}

}
